package com.bralato;

public final class R {
}
