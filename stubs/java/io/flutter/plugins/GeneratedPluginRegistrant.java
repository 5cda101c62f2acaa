package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

/** Stands in for the registrant that Flutter's tooling generates; the app's Flutter module has no plugins here. */
public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine engine) {
    }
}
