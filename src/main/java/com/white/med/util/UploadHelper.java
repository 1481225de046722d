package com.white.med.util;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Collects multipart parts for a Retrofit @PartMap; a File part is keyed `name"; filename="file` so it carries a file name. */
public class UploadHelper {
    private static final UploadHelper INSTANCE = new UploadHelper();
    private final Map<String, RequestBody> params = new HashMap<>();

    public static UploadHelper getInstance() {
        return INSTANCE;
    }

    public void clear() {
        params.clear();
    }

    public void addParameter(String key, File f) {
        params.put(key + "\"; filename=\"" + f.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), f));
    }

    public Map<String, RequestBody> builder() {
        return params;
    }
}
