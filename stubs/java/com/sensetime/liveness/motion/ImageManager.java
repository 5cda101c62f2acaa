package com.sensetime.liveness.motion;

import java.util.List;

/** Stands in for the SenseTime motion liveness SDK's store of the images of the last check. */
public class ImageManager {
    private static final ImageManager INSTANCE = new ImageManager();
    private List<byte[]> imageResult;

    public static ImageManager getInstance() {
        return INSTANCE;
    }

    public synchronized List<byte[]> getImageResult() {
        return imageResult;
    }

    public synchronized void setImageResult(List<byte[]> images) {
        imageResult = images;
    }
}
