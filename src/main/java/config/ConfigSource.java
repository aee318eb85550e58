package config;

/** The remote config under this package's name; all of it is in platform.ConfigSource. */
public abstract class ConfigSource extends platform.ConfigSource {
}
