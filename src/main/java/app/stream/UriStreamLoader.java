/*
 * Builds InputStream loads for media-store image Uris through a thumbnail fetcher. handles admits
 * only Uris that MediaStoreUtils judges to be media-store images. buildLoadData then pairs a
 * UriFetcher key for the Uri with MediaStoreFetchers.thumbFetcher, or returns null when
 * MediaStoreUtils rejects the requested width and height.
 */
package app.stream;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;

import app.key.UriFetcher;
import app.mediastore.MediaStoreFetchers;
import app.mediastore.MediaStoreUtils;
import app.model.ModelLoader;
import app.model.ModelLoaderFactory;
import app.model.MultiModelLoaderFactory;
import app.option.Options;

/**
 * Load images from Uris pointing to media store content.
 */
public class UriStreamLoader implements ModelLoader<Uri, InputStream> {
  private final Context context;

  public UriStreamLoader(Context context) {
    // Keeps the application context, which lasts as long as the app, so the loader does not hold
    // on to the narrower context it was given.
    this.context = context.getApplicationContext();
  }

  @Override
  public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull Uri uri, int width,
      int height, @NonNull Options options) {
    return MediaStoreUtils.isValidDimensions(width, height)
        ? new ModelLoader.LoadData<InputStream>(new UriFetcher(uri), MediaStoreFetchers.thumbFetcher(context, uri))
        : null;
  }

  @Override
  public boolean handles(@NonNull Uri uri) {
    return MediaStoreUtils.isMediaStoreImageUri(uri);
  }

  /**
   * The default factory for loading {@link InputStream}s from Uris pointing to media store content.
   */
  public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
    private final Context context;

    public Factory(Context context) {
      this.context = context;
    }

    @NonNull
    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      return new UriStreamLoader(context);
    }
  }
}
