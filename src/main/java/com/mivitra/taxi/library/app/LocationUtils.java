package com.mivitra.taxi.library.app;

public class LocationUtils {
    public interface Listener {
        void onSuccess();
    }
}
