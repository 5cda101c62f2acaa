/*
 * Process-wide cache of PdfImageSource objects keyed by file path, so each file is rendered once
 * and shared until destroyed. getOrCreate opens a source on the first request, and destory
 * recycles its bitmaps and drops the entry.
 */
package com.alipay.mobile.aompfilemanager.pdf;

import java.util.HashMap;
import java.util.Map;

public class PdfSourceManager {
    private static PdfSourceManager manager;

    public static synchronized PdfSourceManager getInstance(){
        if(manager == null){
            manager = new PdfSourceManager();
        }
        return manager;
    }

    private PdfSourceManager(){ }

    private Map<String, PdfImageSource> map = new HashMap<>();

    /**
     * Rendering runs inside the lock, so other callers wait until the whole file is rendered.
     */
    public synchronized PdfImageSource getOrCreate(String key){
        if(!map.containsKey(key)){
            PdfImageSource source =new PdfImageSource();
            source.open(key);
            map.put(key,source);
        }
        return map.get(key);
    }

    public synchronized void destory(String key){
        if(map.containsKey(key)){
            map.get(key).close();
            map.remove(key);
        }
    }
}
