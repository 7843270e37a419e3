/*
 * Local cache of server data in one SQLite file, shared through a single helper per application
 * context. Five tables back the methods: a key/value profile table, bookings stored as paged lists
 * by position, messages and cards read in rowid order, and recent places keyed by address. query
 * and put do the row work, turning models to and from JSON with Gson. saveUser wipes every table
 * before filling in the profile and cards of a new user.
 */
package com.mivitra.taxi.client.core.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.mivitra.mapprovider.model.BookingLocation;
import com.mivitra.taxi.client.core.model.book.Book;
import com.mivitra.taxi.client.core.model.book.Message;
import com.mivitra.taxi.client.core.model.user.CreditCard;
import com.mivitra.taxi.client.core.model.user.User;

import java.util.ArrayList;
import java.util.List;

/**
 * What the server sent, kept in SQLite: the signed-in user's profile (key, value), bookings,
 * chat messages, recent places and credit cards. Rows hold their model as JSON.
 */
public class SqlPersistentStore extends SQLiteOpenHelper {
    /**
     * Replaced when getInstance is asked with a different application context.
     */
    private static SqlPersistentStore instance;
    /**
     * How many places getRecentLocation returns; older rows stay in the table.
     */
    private static final int RECENT_LIMIT = 10;
    private final Context context;
    private final Gson gson = new Gson();

    private SqlPersistentStore(Context context) {
        // Schema version 1, built by onCreate when the file is first opened.
        super(context, "persistent_store.db", null, 1);
        this.context = context;
    }

    public static synchronized SqlPersistentStore getInstance(Context context) {
        // Compares application contexts, so calls from any screen of one process share the helper.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new SqlPersistentStore(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE profile (key TEXT PRIMARY KEY, value TEXT)");
        // firstPage is 1 for the current list, 0 for the past list and NULL for rows in neither;
        // position is the index within its list.
        db.execSQL("CREATE TABLE books (bookId TEXT PRIMARY KEY, firstPage INTEGER, position INTEGER, json TEXT)");
        db.execSQL("CREATE TABLE messages (id TEXT PRIMARY KEY, bookId TEXT, json TEXT)");
        // Keyed by address, so adding a place that is already kept replaces its row.
        db.execSQL("CREATE TABLE places (address TEXT PRIMARY KEY, json TEXT)");
        db.execSQL("CREATE TABLE cards (id TEXT PRIMARY KEY, json TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The SQL must select the json column first. Each row's text is parsed into type, and no rows
     * give an empty list.
     */
    private <T> List<T> query(Class<T> type, String sql, String... args) {
        List<T> result = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                result.add(gson.fromJson(cursor.getString(0), type));
            }
        }
        return result;
    }

    /**
     * Takes alternating column names and values, e.g. put("cards", "id", "a1", "json", "{...}").
     * Every value is stored as its String.valueOf text, so 1 becomes "1" and null becomes "null".
     * CONFLICT_REPLACE deletes any row with the same key and inserts anew, so the row gets a new
     * rowid and moves to the end of rowid order, and columns not passed become NULL.
     */
    private void put(String table, Object... columnValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < columnValues.length; i += 2) {
            values.put((String) columnValues[i], String.valueOf(columnValues[i + 1]));
        }
        getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private String getValue(String key) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT value FROM profile WHERE key = ?", new String[]{key})) {
            // Returns null when the key was never set or has been removed.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    private void setValue(String key, Object value) {
        // A null value removes the key, so its getter then reads null.
        if (value == null) {
            getWritableDatabase().delete("profile", "key = ?", new String[]{key});
        } else {
            // Strings are stored as they are and other objects as JSON, which getHome and
            // getFrequent parse back.
            put("profile", "key", key, "value", value instanceof String ? value : gson.toJson(value));
        }
    }

    /** Replaces everything kept with the newly signed-in user. */
    public void saveUser(User user) {
        SQLiteDatabase db = getWritableDatabase();
        // Clears every table first so nothing of a previous user stays mixed with the new one.
        for (String table : new String[]{"profile", "books", "messages", "places", "cards"}) {
            db.delete(table, null, null);
        }
        setValue("userId", user.getUserId());
        setValue("email", user.getEmail());
        // Stored as the text "true" or "false", which isRequireCreditCardBooking parses back.
        setValue("requireCreditCard", String.valueOf(user.isRequireCreditCard()));
        setHome(user.getHome());
        setFrequent(user.getFrequent());
        if (user.getCredits() != null) {
            for (CreditCard card : user.getCredits()) {
                addCreditCard(card);
                // The default card is named by id but stored by token, because
                // getCreditCardDefault matches tokens; each card must have an id.
                if (card.getId().equals(user.getDefaultCard())) {
                    updateCreditCardDefault(card.getLocalToken());
                    updateCreditCardDefaultCross(card.getCrossToken());
                }
            }
        }
    }

    public String getUserId() { return getValue("userId"); }

    public String getEmail() { return getValue("email"); }

    /**
     * parseBoolean of a missing value gives false, so no stored flag means no card is required.
     */
    public boolean isRequireCreditCardBooking() { return Boolean.parseBoolean(getValue("requireCreditCard")); }

    /**
     * Gson gives null for a missing value, so with no home stored this returns null.
     */
    public BookingLocation getHome() { return gson.fromJson(getValue("home"), BookingLocation.class); }

    public BookingLocation getFrequent() { return gson.fromJson(getValue("frequent"), BookingLocation.class); }

    public void setHome(BookingLocation home) { setValue("home", home); }

    public void setFrequent(BookingLocation frequent) { setValue("frequent", frequent); }

    public Book getBook(String bookId) {
        // Looks up by id alone, so a row kept by saveBook outside any list is found too.
        List<Book> books = query(Book.class, "SELECT json FROM books WHERE bookId = ?", String.valueOf(bookId));
        return books.isEmpty() ? null : books.get(0);
    }

    /** One stored page of the current (isFirstPage) or past bookings; null when none is stored. */
    public List<Book> getListBooking(int offset, int limit, boolean isFirstPage) {
        // Reads positions offset to offset + limit - 1 inclusive; for example, offset 10 and limit
        // 10 read positions 10 to 19. Rows with a NULL firstPage match neither list, and a short
        // page is returned as it is.
        List<Book> books = query(Book.class, "SELECT json FROM books WHERE firstPage = ? AND position BETWEEN ? AND ? ORDER BY position",
                isFirstPage ? "1" : "0", String.valueOf(offset), String.valueOf(offset + limit - 1));
        return books.isEmpty() ? null : books;
    }

    /** Stores a page the server sent, from position skip; page 0 replaces what was kept of that list. */
    public void addBooks(List<Book> books, boolean isFirstPage, int skip) {
        if (skip == 0) {
            // Page 0 drops the stored rows of that list first, so bookings no longer listed do not
            // linger past its new end.
            getWritableDatabase().delete("books", "firstPage = ?", new String[]{isFirstPage ? "1" : "0"});
        }
        for (int i = 0; i < books.size(); i++) {
            // position is skip + i; for example, skip 20 stores three books at 20, 21 and 22. A
            // book kept in the other list moves here, because its row is replaced.
            put("books", "bookId", books.get(i).getBookId(), "firstPage", isFirstPage ? 1 : 0, "position", skip + i,
                    "json", gson.toJson(books.get(i)));
        }
    }

    /**
     * Keeps a booking for what reads it by id. The stored lists no longer hold what the server lists, so they are let go
     * (their rows stay) and the next listing asks the server.
     */
    public void saveBook(Book book) {
        // Every row leaves both lists, so getListBooking returns null for every page until
        // addBooks stores pages again.
        getWritableDatabase().execSQL("UPDATE books SET firstPage = NULL");
        // The replacing row has no firstPage or position, so both are NULL.
        put("books", "bookId", book.getBookId(), "json", gson.toJson(book));
    }

    public ArrayList<Message> getMessages(String bookId) {
        // rowid order is the order in which messages were first kept, since addMessageSend updates
        // existing rows in place.
        return new ArrayList<>(query(Message.class, "SELECT json FROM messages WHERE bookId = ? ORDER BY rowid", bookId));
    }

    /** Keeps a message of the booking, or replaces the kept one with the same id. */
    public void addMessageSend(Message message, String bookId) {
        // Writes bookId into the caller's object as well, so it appears in the stored JSON.
        message.setBookId(bookId);
        ContentValues values = new ContentValues();
        values.put("json", gson.toJson(message));
        // Updates first so that a message whose status changes keeps its row, its rowid and so its
        // place in getMessages; only a new id is inserted.
        if (getWritableDatabase().update("messages", values, "id = ?", new String[]{message.getId()}) == 0) {
            put("messages", "id", message.getId(), "bookId", bookId, "json", gson.toJson(message));
        }
    }

    /** The last places chosen, newest first. */
    public List<BookingLocation> getRecentLocation() {
        // rowid DESC puts the newest first. Since a re-added address gets a new rowid, choosing a
        // place again brings it back to the top.
        return query(BookingLocation.class, "SELECT json FROM places ORDER BY rowid DESC LIMIT ?", String.valueOf(RECENT_LIMIT));
    }

    public void addRecentLocation(BookingLocation location) {
        // The address is the key, so two places with the same address share one row.
        put("places", "address", location.getAddress(), "json", gson.toJson(location));
    }

    public void addCreditCard(CreditCard card) {
        put("cards", "id", card.getId(), "json", gson.toJson(card));
    }

    /** The cards that have a cross token (cross) or a local token. */
    public List<CreditCard> getCreditCards(boolean cross) {
        // Reads all cards in the order they were first stored, then filters in memory.
        List<CreditCard> cards = query(CreditCard.class, "SELECT json FROM cards ORDER BY rowid");
        List<CreditCard> result = new ArrayList<>();
        for (CreditCard card : cards) {
            // A card with only a local token shows in the local list, and one with only a cross
            // token shows in the cross list.
            if ((cross ? card.getCrossToken() : card.getLocalToken()) != null) {
                result.add(card);
            }
        }
        return result;
    }

    public CreditCard getCreditCardDefault(boolean cross) {
        // The token saved by updateCreditCardDefault or updateCreditCardDefaultCross, or null if
        // none was saved.
        String token = getValue(cross ? "defaultCardCross" : "defaultCard");
        for (CreditCard card : getCreditCards(cross)) {
            // Only cards with that token type pass getCreditCards, so the left side is never null.
            // A null stored token matches no card, which gives null.
            if ((cross ? card.getCrossToken() : card.getLocalToken()).equals(token)) {
                return card;
            }
        }
        return null;
    }

    /**
     * A null token removes the default.
     */
    public void updateCreditCardDefault(String localToken) { setValue("defaultCard", localToken); }

    public void updateCreditCardDefaultCross(String crossToken) { setValue("defaultCardCross", crossToken); }
}
