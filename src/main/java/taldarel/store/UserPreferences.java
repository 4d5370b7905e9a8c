package taldarel.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import taldarel.App;
import taldarel.model.FoodItem;
import taldarel.model.Trainer;
import taldarel.model.User;
import taldarel.model.UserType;

/**
 * What the app keeps about the signed-in user between starts, in shared preferences: the profile,
 * the selected trainer, the client a trainer is viewing the app as, and the user's settings.
 */
public class UserPreferences {
    private static final String PREFERENCES = "user_preferences";
    private static final String CURRENT_USER = "currentUser";
    private static final String SELECTED_TRAINER = "selectedTrainer";
    private static final String TRAINER_VIEWING_AS_CLIENT = "trainerViewingAsClient";
    private static final String DISPLAY_APP_RATING_PROMPT = "displayAppRatingPrompt";
    private static final String RESULTS_LEFT_AXIS = "resultsLeftAxis";
    private static final String RESULTS_RIGHT_AXIS = "resultsRightAxis";
    private static final String SCHEDULE_EVENTS = "scheduleEvents";
    private static final String SCHEDULE_EVENT_TIME = "scheduleEventTime";
    private static final String LAST_APP_UPDATE_PROMPT = "lastAppUpdatePrompt";
    private static final String CALORIE_COUNTER_TITLES = "calorieCounterTitles";
    private static final String CALORIE_COUNTER_FOOD_ITEMS = "calorieCounterFoodItems";

    private final SharedPreferences preferences =
        App.getAppContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    private final Gson gson = new Gson();

    /**
     * The trainer and client ids that the client-side endpoints take.
     */
    public static class Identifiers {
        public final int trainer;
        public final int client;

        Identifiers(int trainer, int client) {
            this.trainer = trainer;
            this.client = client;
        }
    }

    public User getCurrentUser() {
        return read(CURRENT_USER, User.class);
    }

    public void setCurrentUser(User user) {
        write(CURRENT_USER, user);
    }

    /** The stored profile's type; null when no one is signed in. */
    public UserType getUserType() {
        User user = getCurrentUser();
        return user == null ? null : user.getUser_type();
    }

    public Trainer getSelectedTrainer() {
        return read(SELECTED_TRAINER, Trainer.class);
    }

    public void setSelectedTrainer(Trainer trainer) {
        write(SELECTED_TRAINER, trainer);
    }

    /** The client whose app a signed-in trainer is viewing; null when not viewing as a client. */
    public User getTrainerViewingAsClient() {
        return read(TRAINER_VIEWING_AS_CLIENT, User.class);
    }

    public void setTrainerViewingAsClient(User client) {
        write(TRAINER_VIEWING_AS_CLIENT, client);
    }

    /** A signed-in trainer's own trainer id (the server lists a trainer as their own trainer). */
    public Integer getTrainerId() {
        Trainer trainer = getSelectedTrainer();
        return trainer == null ? null : trainer.getTrainer_id();
    }

    /**
     * The selected trainer with the client: the signed-in client, or the client a trainer is
     * viewing as. Null while either is missing.
     */
    public Identifiers getIdentifiers() {
        Trainer trainer = getSelectedTrainer();
        User client = getUserType() == UserType.trainer ? getTrainerViewingAsClient() : getCurrentUser();
        if (trainer == null || client == null) {
            return null;
        }
        return new Identifiers(trainer.getTrainer_id(), client.getId());
    }

    public boolean getDisplayAppRatingPrompt() {
        return preferences.getBoolean(DISPLAY_APP_RATING_PROMPT, false);
    }

    public void setDisplayAppRatingPrompt(boolean display) {
        preferences.edit().putBoolean(DISPLAY_APP_RATING_PROMPT, display).apply();
    }

    public int getResultsLeftAxis() {
        return preferences.getInt(RESULTS_LEFT_AXIS, 0);
    }

    public void setResultsLeftAxis(int index) {
        preferences.edit().putInt(RESULTS_LEFT_AXIS, index).apply();
    }

    public int getResultsRightAxis() {
        return preferences.getInt(RESULTS_RIGHT_AXIS, 0);
    }

    public void setResultsRightAxis(int index) {
        preferences.edit().putInt(RESULTS_RIGHT_AXIS, index).apply();
    }

    public boolean getScheduleEvents() {
        return preferences.getBoolean(SCHEDULE_EVENTS, true);
    }

    public void setScheduleEvents(boolean schedule) {
        preferences.edit().putBoolean(SCHEDULE_EVENTS, schedule).apply();
    }

    public int getScheduleEventTime() {
        return preferences.getInt(SCHEDULE_EVENT_TIME, 0);
    }

    public void setScheduleEventTime(int index) {
        preferences.edit().putInt(SCHEDULE_EVENT_TIME, index).apply();
    }

    public long getLastAppUpdatePrompt() {
        return preferences.getLong(LAST_APP_UPDATE_PROMPT, 0L);
    }

    public void setLastAppUpdatePrompt(long time) {
        preferences.edit().putLong(LAST_APP_UPDATE_PROMPT, time).apply();
    }

    /** The calorie counter's recent meal titles, most recent first; null before any are saved. */
    public List<String> getCalorieCounterTitles() {
        String json = preferences.getString(CALORIE_COUNTER_TITLES, null);
        return json == null ? null : gson.fromJson(json, new TypeToken<List<String>>() {}.getType());
    }

    public void setCalorieCounterTitles(List<String> titles) {
        write(CALORIE_COUNTER_TITLES, titles);
    }

    /** The calorie counter's recently added food items, most recent first; null before any. */
    public List<FoodItem> getCalorieCounterFoodItems() {
        String json = preferences.getString(CALORIE_COUNTER_FOOD_ITEMS, null);
        return json == null ? null : gson.fromJson(json, new TypeToken<List<FoodItem>>() {}.getType());
    }

    public void setCalorieCounterFoodItems(List<FoodItem> items) {
        write(CALORIE_COUNTER_FOOD_ITEMS, items);
    }

    /** Signs out: everything stored about the user goes. */
    public void reset() {
        preferences.edit().clear().apply();
    }

    private <T> T read(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    private void write(String key, Object value) {
        preferences.edit().putString(key, value == null ? null : gson.toJson(value)).apply();
    }
}
