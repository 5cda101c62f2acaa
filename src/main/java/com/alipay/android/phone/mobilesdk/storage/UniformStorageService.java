/*
 * Static factory for statistics-tagged storage: shared preferences, plain file streams and
 * ContextWrapper-based file streams, each tied to a bizType. Every method first rejects null or
 * empty inputs by returning null. Shared preferences instances are cached by name in one static
 * LRU cache of 30 entries and created under a class-wide lock. The stream factories build a new
 * stream per call, set its bizType field, and return null if construction throws.
 */
package com.alipay.android.phone.mobilesdk.storage;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

import androidx.collection.LruCache;

import com.alipay.android.phone.mobilesdk.storage.file.UniformFileInputStream;
import com.alipay.android.phone.mobilesdk.storage.file.UniformFileOutputStream;
import com.alipay.android.phone.mobilesdk.storage.file.UniformSecurityFileInputStream;
import com.alipay.android.phone.mobilesdk.storage.file.UniformSecurityFileOutputStream;
import com.alipay.android.phone.mobilesdk.storage.sp.UniformSharedPreferences;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.File;
import java.io.FileDescriptor;

/**
 * 文件/SharedPreferences 读写托管服务类
 *
 * @see com.alipay.android.phone.mobilesdk.storage.sp.UniformSharedPreferences
 * @see com.alipay.android.phone.mobilesdk.storage.file.UniformFileInputStream
 * @see com.alipay.android.phone.mobilesdk.storage.file.UniformFileOutputStream
 */
public class UniformStorageService {
    private static final String TAG = "UniformStorageService";
    /**
     * SharedPreferences 管理  key--filename value--UniformSharedPreferences
     */
    private static LruCache<String, UniformSharedPreferences> spCache = new LruCache<>(30);

    /**
     * Delegates with Context.MODE_PRIVATE as the mode.
     */
    public static UniformSharedPreferences getSharedPreferences(Context context, String name, String bizType) {
        return getSharedPreferences(context, name, Context.MODE_PRIVATE, bizType);
    }

    /**
     * 获取统一存储 Shared Preferences
     *
     * @param mode Context.MODE_PRIVATE：默认操作模式，代表该文件是私有数据
     */
    public static UniformSharedPreferences getSharedPreferences(Context context, String name,
                                                                int mode, String bizType) {
        // A null context or an empty name or bizType yields null rather than an exception, so
        // callers must null-check the result.
        if (null == context || TextUtils.isEmpty(name) || TextUtils.isEmpty(bizType)) {
            return null;
        }
        // The cache key is the name alone, so a hit returns the instance built by the first call
        // for that name, with that call's context, mode and bizType. Once 30 other names push it
        // out of the LRU cache, the next call builds a new instance.
        UniformSharedPreferences sharedPreferences = spCache.get(name);
        if (null != sharedPreferences) {
            return sharedPreferences;
        }
        // Double-checked lookup: the unlocked get above is the fast path, and this second get
        // under the class lock stops two threads from both creating and caching an instance for
        // the same name.
        synchronized (UniformStorageService.class) {
            sharedPreferences = spCache.get(name);
            if (null == sharedPreferences) {
                sharedPreferences = new UniformSharedPreferences(context, name, mode, bizType);
                spCache.put(name, sharedPreferences);
            }
            return sharedPreferences;
        }
    }

    /**
     * 获取统一存储的 UniformFileInputStream
     */
    public static UniformFileInputStream getFileInputStreamWithFile(File file, String bizType) {
        if (null == file || TextUtils.isEmpty(bizType)) {
            return null;
        }
        UniformFileInputStream inputStream = null;
        try {
            // Any throwable from the constructor is logged below and leaves null as the result.
            inputStream = new UniformFileInputStream(file);
            // bizType is assigned as a field after construction, so the constructor itself runs
            // without it.
            inputStream.bizType = bizType;
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error(TAG, "getFileInputStreamWithFile, th="+th);
        }
        return inputStream;
    }

    /**
     * 获取统一存储的 UniformFileInputStream
     */
    public static UniformFileInputStream getFileInputStreamWithFD(FileDescriptor fd, String bizType) {
        if (null == fd || TextUtils.isEmpty(bizType)) {
            return null;
        }
        // Stays null when construction fails, which callers cannot tell apart from the
        // rejected-input case above.
        UniformFileInputStream inputStream = null;
        try {
            inputStream = new UniformFileInputStream(fd);
            inputStream.bizType = bizType;
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error(TAG, "getFileInputStreamWithFD, th="+th);
        }
        return inputStream;
    }

    /**
     * 获取统一存储的 UniformFileInputStream
     */
    public static UniformFileInputStream getFileInputStreamWithPath(String name, String bizType) {
        // Rejects an empty path as well as an empty bizType.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(bizType)) {
            return null;
        }
        UniformFileInputStream inputStream = null;
        try {
            inputStream = new UniformFileInputStream(name);
            inputStream.bizType = bizType;
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error(TAG, "getFileInputStreamWithPath, th="+th);
        }
        return inputStream;
    }

    /**
     * 获取编码数据存储的 UniformFileoutputStream
     *
     * @param file  文件对象
     * @param bizType 设置存储区间
     * @return 统一存储的 UniformFileoutputStream
     */
    public static UniformFileOutputStream getFileOutputStreamWithFile(File file, String bizType) {
        // Passes append as false, so this overload never appends.
        return getFileOutputStreamWithFile(file, false, bizType);
    }


    /**
     * 获取编码数据存储的 UniformFileoutputStream
     *
     * @param file    文件对象
     * @param append  apped 标识
     * @param bizType 设置存储区间
     * @return 统一存储的 UniformFileoutputStream
     */
    public static  UniformFileOutputStream getFileOutputStreamWithFile(File file, boolean append, String bizType) {
        if (TextUtils.isEmpty(bizType) || null == file) {
            return null;
        }
        UniformFileOutputStream outputStream = null;
        try {
            // append is forwarded unchanged to the stream constructor.
            outputStream = new UniformFileOutputStream(file, append);
            outputStream.bizType = bizType;
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error(TAG, "getFileOutputStreamWithFile, th="+th);
        }
        return outputStream;
    }


    /**
     * 获取编码数据存储的 UniformFileoutputStream
     *
     * @param fd      FileDescriptor 对象
     * @param bizType 设置存储区间
     * @return 统一存储的 UniformFileoutputStream
     */
    public static UniformFileOutputStream getFileOutputStreamWithFD(FileDescriptor fd, String bizType) {
        if (null == fd || TextUtils.isEmpty(bizType)) {
            return null;
        }
        UniformFileOutputStream outputStream = null;
        try {
            // Built from the descriptor alone, so there is no append choice here.
            outputStream = new UniformFileOutputStream(fd);
            outputStream.bizType = bizType;
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error(TAG, "getFileOutputStreamWithFD, th="+th);
        }
        return outputStream;
    }

    /**
     * 获取编码数据存储的 UniformFileoutputStream
     *
     * @param name    文件名称
     * @param bizType 设置存储区间
     * @return 统一存储的 UniformFileoutputStream
     */
    public static UniformFileOutputStream getFileOutputStreamWithPath(String name, String bizType) {
        // Uses the same non-append default as the File overload.
        return getFileOutputStreamWithPath(name, false, bizType);
    }

    /**
     * 获取编码数据存储的 UniformFileoutputStream
     *
     * @param name    文件名称
     * @param append  apped 标识
     * @param bizType 设置存储区间
     * @return 统一存储的 UniformFileoutputStream
     */
    public static UniformFileOutputStream getFileOutputStreamWithPath(String name, boolean append, String bizType) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(bizType)) {
            return null;
        }
        UniformFileOutputStream outputStream = null;
        try {
            // Any throwable from opening the named path is logged and null is returned.
            outputStream = new UniformFileOutputStream(name, append);
            outputStream.bizType = bizType;
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error(TAG, "getFileOutputStreamWithPath, th="+th);
        }
        return outputStream;
    }

    /**
     * 获取编码数据存储的 UniformSecurityFileInputStream
     *
     * @param contextWrapper    ContextWrapper 对象
     * @param name      文件对象
     * @param bizType    设置存储区间
     * @return 统一存储的 UniformSecurityFileInputStream
     */
    public static UniformSecurityFileInputStream getSecurityFileInputStream(ContextWrapper contextWrapper, File name,
                                                                            String bizType) {
        // All three inputs are required; a null ContextWrapper returns null before any stream is
        // built.
        if (null == contextWrapper || null == name || TextUtils.isEmpty(bizType)) {
            return null;
        }
        UniformSecurityFileInputStream inputStream = null;
        try {
            // The constructor takes the file first and the ContextWrapper second, the reverse of
            // this method's parameter order.
            inputStream = new UniformSecurityFileInputStream(name, contextWrapper);
            inputStream.bizType = bizType;
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error(TAG, "getSecurityFileInputStream, th="+th);
        }
        return inputStream;
    }


    /**
     * 获取编码数据存储的 UniformSecurityFileOutputStream
     *
     * @param contextWrapper   ContextWrapper
     * @param name     文件对象
     * @param bizType   设置存储区间
     * @return 统一存储的 UniformSecurityFileOutputStream
     */
    public static UniformSecurityFileOutputStream getSecurityFileOutputStream(ContextWrapper contextWrapper, File name,
                                                                              String bizType) {
        if (null == contextWrapper || null == name || TextUtils.isEmpty(bizType)) {
            return null;
        }
        UniformSecurityFileOutputStream outputStream = null;
        try {
            // Arguments are again passed file first, then ContextWrapper.
            outputStream = new UniformSecurityFileOutputStream(name, contextWrapper);
            // Set only when the constructor succeeded; on failure the catch below logs and null is
            // returned.
            outputStream.bizType = bizType;
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error(TAG, "getSecurityFileOutputStream, th="+th);
        }
        return outputStream;
    }
}
