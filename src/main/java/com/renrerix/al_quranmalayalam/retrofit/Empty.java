package com.renrerix.al_quranmalayalam.retrofit;

/**
 * Response type for calls whose body is not read.
 */

public class Empty {
}
