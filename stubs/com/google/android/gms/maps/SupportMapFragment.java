/*
 * Stand-in for Google Maps (play-services-maps is not served here): the map is a renderer, so this
 * plain stand-in draws nothing; it keeps what it is given (markers, lines, camera, style).
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A fragment whose view is an empty frame; getMapAsync hands its map to the callback on the main
 * thread.
 */
public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void getMapAsync(@NonNull OnMapReadyCallback callback) {
        handler.post(() -> callback.onMapReady(map));
    }
}
