package com.altevan.yoga.yogaforbeginners.retrofit;

/**
 * Gson model for one entry of "support_language".
 */
public class SupportLanguage {
}
