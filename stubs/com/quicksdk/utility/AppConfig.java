package com.quicksdk.utility;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for QuickSDK's settings: it reads quicksdk_config.properties, which ships with the
 * main code.
 */
public class AppConfig {

    private static AppConfig instance;

    private final Properties values = new Properties();

    private AppConfig() {
        try (InputStream in = AppConfig.class.getResourceAsStream("/quicksdk_config.properties")) {
            values.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("quicksdk_config.properties cannot be read", e);
        }
    }

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public String getConfigValue(String key) {
        return values.getProperty(key);
    }
}
