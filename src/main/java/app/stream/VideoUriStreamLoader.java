/*
 * Builds InputStream loads for media-store video Uris through MediaStoreFetchers.videoFetcher.
 * handles admits video Uris only. buildLoadData also requires valid dimensions and the
 * VideoDecoder.d option set to -1, and returns null otherwise.
 */
package app.stream;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import java.io.InputStream;

import app.key.UriFetcher;
import app.mediastore.MediaStoreFetchers;
import app.mediastore.MediaStoreUtils;
import app.model.ModelLoader;
import app.model.ModelLoaderFactory;
import app.model.MultiModelLoaderFactory;
import app.option.Options;

/**
 * Loads {@link java.io.InputStream}s from {@link android.net.Uri}s pointing to video media store
 * content.
 */
public class VideoUriStreamLoader implements ModelLoader<Uri, InputStream> {
  private final Context context;

  public VideoUriStreamLoader(Context context) {
    this.context = context.getApplicationContext();
  }

  private boolean isUnknownDuration(Options options) {
    // The option is a Long that may be absent; null is checked first because comparing a null Long
    // with -1 would unbox it and throw NullPointerException. Absent gives false, -1 gives true,
    // and any other value gives false.
    Long rawDuration = options.get(VideoDecoder.d);
    return rawDuration != null && rawDuration == -1;
  }

  @Nullable
  @Override
  public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull Uri uri, int width,
      int height, @NonNull Options options) {
    // Both conditions must hold: valid width and height with the option unset still give null.
    return MediaStoreUtils.isValidDimensions(width, height) && isUnknownDuration(options)
        ? new ModelLoader.LoadData<InputStream>(new UriFetcher(uri), MediaStoreFetchers.videoFetcher(context, uri))
        : null;
  }

  @Override
  public boolean handles(@NonNull Uri uri) {
    return MediaStoreUtils.isMediaStoreVideoUri(uri);
  }

  /**
   * The default factory for {@link VideoUriStreamLoader}.
   */
  public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
    private final Context context;

    public Factory(Context context) {
      this.context = context;
    }

    @NonNull
    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      return new VideoUriStreamLoader(context);
    }
  }
}
