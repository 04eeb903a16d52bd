package app.stream;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import java.io.InputStream;

import app.model.DialogUtils;
import app.model.GlideUrl;
import app.model.ModelLoader;
import app.model.ModelLoaderFactory;
import app.model.MultiModelLoaderFactory;
import app.option.CacheOption;
import app.option.Options;

/**
 * A simple model loader for fetching images from urls.
 */
public class HttpUrlStreamLoader implements ModelLoader<GlideUrl, InputStream> {
  /**
   * An integer option for configuring the timeout of a url load.
   */
  public static final CacheOption<Integer> TIMEOUT =
      CacheOption.<Integer>keyAndValue("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader"
          + ".Timeout", 2500);
  /**
   * When null, buildLoadData uses the given model as is and nothing is shared between loads.
   */
  @Nullable
  private final DialogUtils<GlideUrl, GlideUrl> modelCache;

  public HttpUrlStreamLoader(@Nullable DialogUtils<GlideUrl, GlideUrl> modelCache) {
    this.modelCache = modelCache;
  }

  @Override
  public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width,
      int height, @NonNull Options options) {
    // Reuse an equal cached model if there is one, otherwise cache this one.
    GlideUrl url = model;
    if (modelCache != null) {
        // Width and height are always passed as 0, so the lookup ignores the requested size.
        url = modelCache.get(model, 0, 0);
      if (url == null) {
          modelCache.put(model, 0, 0, model);
        url = model;
      }
    }
    // Unboxed into an int, so the option must resolve to a non-null value or this throws a
    // NullPointerException.
    int timeout = options.get(TIMEOUT);
    return new ModelLoader.LoadData<InputStream>(url, new HttpUrlFetcher(url, timeout));
  }

  @Override
  public boolean handles(@NonNull GlideUrl url) {
    // Accepts every GlideUrl; this loader never declines a model.
    return true;
  }

  /**
   * The default factory for {@link HttpUrlStreamLoader}s.
   */
  public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
    /**
     * Created once per factory, so every loader built by this factory shares the same cache.
     */
    private final DialogUtils<GlideUrl, GlideUrl> cache = new DialogUtils<GlideUrl, GlideUrl>(500);

    @NonNull
    @Override
    public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
      return new HttpUrlStreamLoader(cache);
    }
  }
}
