/*
 * Wraps the adapter Gson would otherwise choose for each type so that a value which fails to parse
 * becomes null instead of aborting the whole document, while writing passes straight through. Once
 * registered on a GsonBuilder, nested fields are parsed through the same wrapper, so one bad field
 * leaves its siblings parsed.
 */
package com.zalbelia.retrofit_http_library.base.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * GSON解析异常处理数据不正确的情况，使解析的时候如果有异常能保证后面继续解析
 */

public class GsonTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // getDelegateAdapter skips this factory, so the wrapper does not wrap itself and recurse
        // forever.
        final TypeAdapter<T> adapter = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<T>() {

            // Skips the value at the reader's position, recursing through arrays and objects to
            // their matching end and taking a name together with its value; when the current array
            // or object has no more elements it consumes nothing.
            private void consumeAll(JsonReader reader) throws IOException {
                if (!reader.hasNext()) {
                    return;
                }
                JsonToken token = reader.peek();
                if (token == JsonToken.STRING) {
                    reader.nextString();
                } else if (token == JsonToken.BEGIN_ARRAY) {
                    reader.beginArray();
                    while (reader.hasNext()) { consumeAll(reader); }
                    reader.endArray();
                } else if (token == JsonToken.BEGIN_OBJECT) {
                    reader.beginObject();
                    while (reader.hasNext()) { consumeAll(reader); }
                    reader.endObject();
                } else if (token == JsonToken.END_ARRAY) {
                    reader.endArray();
                } else if (token == JsonToken.END_OBJECT) {
                    reader.endObject();
                } else if (token == JsonToken.NUMBER) {
                    reader.nextString();
                } else if (token == JsonToken.BOOLEAN) {
                    reader.nextBoolean();
                } else if (token == JsonToken.NAME) {
                    reader.nextName();
                    consumeAll(reader);
                } else if (token == JsonToken.NULL) {
                    reader.nextNull();
                }
            }

            @Override
            public T read(JsonReader reader) throws IOException {
                try {
                    // On any throwable the remainder of the failed value is skipped and null is
                    // returned in its place.
                    return adapter.read(reader);
                } catch (Throwable e) {
                    consumeAll(reader);
                }
                return null;
            }

            @Override
            public void write(JsonWriter writer, T value) throws IOException {
                adapter.write(writer, value);
            }
        };
    }
}
