package com.mpaas.demo;

public final class R {
    private R() {
    }
}
