/*
 * Glide model loader that passes a File model straight through as its own data.
 */
package com.evbedor.lib.utils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;

public class FileModelLoader implements ModelLoader<File, File> {

    @Override
    public LoadData<File> buildLoadData(final File file, int width, int height, Options options) {
        // The ObjectKey over the file is the cache key, so equal File objects share entries. The
        // fetcher hands the file over at once and has nothing to clean up or cancel.
        return new LoadData<>(new ObjectKey(file), new DataFetcher<File>() {
            @Override
            public void loadData(Priority priority, DataCallback<? super File> callback) {
                callback.onDataReady(file);
            }

            @Override
            public void cleanup() {

            }

            @Override
            public void cancel() {

            }

            @Override
            public Class<File> getDataClass() {
                return File.class;
            }

            @Override
            public DataSource getDataSource() {
                // LOCAL tells Glide the data came from the device rather than from a remote
                // source.
                return DataSource.LOCAL;
            }
        });
    }

    @Override
    public boolean handles(File file) {
        return true;
    }
}
