package app.stream;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.net.URL;

import app.model.GlideUrl;
import app.model.ModelLoader;
import app.model.ModelLoaderFactory;
import app.model.MultiModelLoaderFactory;
import app.option.Options;

/**
 * A {@link ModelLoader} for translating
 * {@link URL} models to {@link InputStream} data using a wrapped
 * {@link ModelLoader} that works for
 * {@link GlideUrl}
 * models.
 */
public class UrlStreamLoader implements ModelLoader<URL, InputStream> {
  private final ModelLoader<GlideUrl, InputStream> loader;

  public UrlStreamLoader(ModelLoader<GlideUrl, InputStream> urlLoader) {
    this.loader = urlLoader;
  }

  @Override
  public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull URL url, int width, int height,
      @NonNull Options options) {
    // A new GlideUrl wraps the URL on every call; size and options pass through unchanged, and a
    // null result from the wrapped loader is returned as is.
    return loader.buildLoadData(new GlideUrl(url), width, height, options);
  }

  @Override
  public boolean handles(@NonNull URL url) {
    return true;
  }

  /**
   * The default factory for {@link UrlStreamLoader}s.
   */
  public static class Factory implements ModelLoaderFactory<URL, InputStream> {
    @NonNull
    @Override
    public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
      // The delegate is whatever loader multiFactory yields for GlideUrl to InputStream.
      return new UrlStreamLoader(multiFactory.build(GlideUrl.class, InputStream.class));
    }
  }
}
