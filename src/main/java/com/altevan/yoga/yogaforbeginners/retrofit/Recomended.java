package com.altevan.yoga.yogaforbeginners.retrofit;

/**
 * Gson model for the "recomended" section of Explore.
 */
public class Recomended {
}
