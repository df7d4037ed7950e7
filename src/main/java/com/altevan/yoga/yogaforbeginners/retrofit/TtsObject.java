package com.altevan.yoga.yogaforbeginners.retrofit;

/**
 * Gson model for one entry of a voice file (SOService.getVoice).
 */
public class TtsObject {
}
