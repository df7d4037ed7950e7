package com.altevan.yoga.yogaforbeginners.retrofit;

/**
 * Gson model for "update_version".
 */
public class UpdateVersion {
}
