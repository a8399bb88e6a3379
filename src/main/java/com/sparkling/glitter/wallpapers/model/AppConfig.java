/*
 * Holds one APP_CONFIG row's id, which may be null.
 */
package com.sparkling.glitter.wallpapers.model;

public class AppConfig {
    private final Long id;

    public AppConfig(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }
}
