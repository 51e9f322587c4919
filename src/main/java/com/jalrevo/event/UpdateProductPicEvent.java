/*
 * Holds one File given at construction and returns it from getFile; there is no setter.
 */
package com.jalrevo.event;

import java.io.File;

public class UpdateProductPicEvent extends BaseEvent {

    private File file;

    public UpdateProductPicEvent (File file) {
        this.file = file;
    }

    public File getFile () {
        return file;
    }
}
