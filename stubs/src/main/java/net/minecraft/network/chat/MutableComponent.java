// Stand-in for Minecraft's MutableComponent: a literal or a lang key with arguments, and a colour.
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.ChatFormatting;

/**
 * Translates a key from the en_us lang file on the class path, whatever the selected language. The
 * file is chosen by the key's second dot-separated part, falling back to Minecraft's file. Each
 * file is cached once. Arguments are filled in with String.format, and an unknown key reads as
 * itself.
 */
public class MutableComponent implements Component {
    private static final Map<String, Map<?, ?>> LANGUAGES = new HashMap<>();
    private final String text;
    private final String key;
    private final Object[] args;
    public ChatFormatting style;

    MutableComponent(String text, String key, Object... args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public MutableComponent m_130940_(ChatFormatting style) {
        this.style = style;
        return this;
    }

    /** The key's second part names the lang file ("description.alchemygadgetry.dose"), else Minecraft's. */
    @Override
    public String getString() {
        if (key == null) return text;
        String[] parts = key.split("\\.");
        Object format = parts.length > 1 && language(parts[1]).containsKey(key) ? language(parts[1]).get(key) : language("minecraft").get(key);
        if (format == null) return key;
        Object[] strings = Arrays.stream(args).map(arg -> arg instanceof Component component ? component.getString() : String.valueOf(arg)).toArray();
        return String.format(format.toString(), strings);
    }

    private static synchronized Map<?, ?> language(String namespace) {
        return LANGUAGES.computeIfAbsent(namespace, name -> {
            InputStream in = MutableComponent.class.getClassLoader().getResourceAsStream("assets/" + name + "/lang/en_us.json");
            if (in == null) return Map.of();
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, Map.class);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }
}
