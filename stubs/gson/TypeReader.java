// Stand-in for the JSON converter's type adapter, reading with a Gson TypeAdapter.
package gson;

import com.google.gson.TypeAdapter;

import java.io.IOException;

import json.JsonTokenReader;

public class TypeReader {
    private final TypeAdapter<?> adapter;

    public TypeReader(TypeAdapter<?> adapter) {
        this.adapter = adapter;
    }

    public Object read(JsonTokenReader reader) {
        try {
            return adapter.read(reader.reader);
        } catch (IOException e) {
            throw new JsonDocumentException(e.getMessage());
        }
    }
}
