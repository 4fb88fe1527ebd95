/*
 * Exposes a file URL, which PictureUpload.deleteIFile reads to pick objects to delete.
 */
package com.evbedor.baby.libalioss;

public interface IFile {
    String getFileUrlPath();
}
