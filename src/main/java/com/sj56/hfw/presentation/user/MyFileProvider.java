/*
 * Subclasses the AndroidX FileProvider without adding or overriding any behaviour.
 */
package com.sj56.hfw.presentation.user;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
