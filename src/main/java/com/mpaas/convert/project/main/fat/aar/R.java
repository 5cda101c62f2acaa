package com.mpaas.convert.project.main.fat.aar;

public final class R {
    private R() {
    }
}
