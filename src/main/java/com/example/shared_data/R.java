package com.example.shared_data;

public final class R {
  private R() {
  }
}
