// Stands in for DBFlow 4's Transaction (not served): runs an ITransaction inside one SQLite transaction, then its
// success or error callback. This stand-in runs it at once on the calling thread, not on a queue.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class Transaction {
    private final Builder builder;

    public interface Success {

        void onSuccess(Transaction transaction);
    }

    public interface Error {

        void onError(Transaction transaction, Throwable error);
    }

    Transaction(Builder builder) {
        this.builder = builder;
    }

    public void execute() {
        DatabaseWrapper database = builder.databaseDefinition.getWritableDatabase();
        try {
            database.beginTransaction();
            try {
                builder.transaction.execute(database);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } catch (RuntimeException e) {
            if (builder.errorCallback == null) {
                throw e;
            }
            builder.errorCallback.onError(this, e);
            return;
        }
        // Callbacks run here on the calling thread; DBFlow posts them to the main thread unless
        // told otherwise.
        if (builder.successCallback != null) {
            builder.successCallback.onSuccess(this);
        }
    }

    public static final class Builder {
        final ITransaction transaction;
        final DatabaseDefinition databaseDefinition;
        Success successCallback;
        Error errorCallback;

        public Builder(ITransaction transaction, DatabaseDefinition databaseDefinition) {
            this.transaction = transaction;
            this.databaseDefinition = databaseDefinition;
        }

        public Builder success(Success successCallback) {
            this.successCallback = successCallback;
            return this;
        }

        public Builder error(Error errorCallback) {
            this.errorCallback = errorCallback;
            return this;
        }

        public Transaction build() {
            return new Transaction(this);
        }
    }
}
