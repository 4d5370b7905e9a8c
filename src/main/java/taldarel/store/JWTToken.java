package taldarel.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

import java.nio.charset.StandardCharsets;

import taldarel.model.UserType;

/**
 * The signed-in user's JWT, kept in the app's shared preferences. The token's payload (the middle
 * part) carries the user's type ("user_type") and its expiry ("exp", seconds since the epoch);
 * both are read from the stored token.
 */
public class JWTToken {
    private static final String PREFERENCES = "jwt";
    private static final String TOKEN = "token";

    private final SharedPreferences preferences;

    public JWTToken(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public String getToken() {
        return preferences.getString(TOKEN, null);
    }

    /** A null token signs the user out. */
    public void setToken(String token) {
        preferences.edit().putString(TOKEN, token).apply();
    }

    public UserType getUserType() {
        JsonObject payload = payload();
        if (payload == null || !payload.has("user_type")) {
            return null;
        }
        try {
            return UserType.valueOf(payload.get("user_type").getAsString());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The day the token expires, or null without a token. */
    public LocalDate getExpires() {
        JsonObject payload = payload();
        if (payload == null || !payload.has("exp")) {
            return null;
        }
        return Instant.ofEpochSecond(payload.get("exp").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private JsonObject payload() {
        String token = getToken();
        if (token == null) {
            return null;
        }
        String[] parts = token.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        try {
            byte[] json = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            return JsonParser.parseString(new String(json, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
