package com.example.shared_domain;

public final class R {

        private R() {
    }
}
