package app.io;

import java.io.IOException;

/**
 * Stored settings in a format this version does not read.
 */
public class ConfigurationException extends IOException {
    public ConfigurationException() {
    }
}
