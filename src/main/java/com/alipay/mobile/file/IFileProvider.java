/*
 * Contract for supplying a root File chosen by the implementation.
 */
package com.alipay.mobile.file;

import java.io.File;

public interface IFileProvider {
    File getRootFile();
}
