/*
 * Maps User objects to and from the `User` SQLite table through DBFlow. The static Property fields
 * name the columns for typed queries. The bind methods copy a model's fields into the placeholders
 * of the insert, update and delete SQL returned at the bottom, and loadFromCursor copies a result
 * row back into a model. The id column is the primary key, so exists, the update WHERE clause and
 * delete all match on id alone. Booleans are stored as INTEGER 1 or 0, and inserts use INSERT OR
 * REPLACE, so a row with an existing id overwrites the stored one.
 */
package com.welsario.data.local.db.to;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class User_Table extends ModelAdapter<User> {


    /**
     * Column handles for typed queries; each name must match the column names in the SQL strings
     * below.
     */
    public static final Property<String> id = new Property<>(User.class, "id");
    public static final Property<Boolean> isMobileVerified = new Property<>(User.class, "isMobileVerified");
    public static final Property<String> fullName = new Property<>(User.class, "fullName");
    public static final Property<String> email = new Property<>(User.class, "email");
    public static final Property<String> mobileNumber = new Property<>(User.class, "mobileNumber");
    public static final Property<Integer> cacheBalance = new Property<>(User.class, "cacheBalance");
    public static final Property<String> avatar = new Property<>(User.class, "avatar");
    public static final Property<String> webengageId = new Property<>(User.class, "webengageId");
    public static final Property<Boolean> isSetPassword = new Property<>(User.class, "isSetPassword");
    /**
     * Lists the columns in table order, the same order the insert statement binds them.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, isMobileVerified, fullName, email, mobileNumber, cacheBalance, avatar, webengageId, isSetPassword};

    public User_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<User> getModelClass() {
        return User.class;
    }

    @Override
    public final String getTableName() {
        return "`User`";
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded wraps a bare name in backticks, so both email and `email` match a case
        // label; any other name throws.
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`id`":
                return id;

            case "`isMobileVerified`":
                return isMobileVerified;

            case "`fullName`":
                return fullName;

            case "`email`":
                return email;

            case "`mobileNumber`":
                return mobileNumber;

            case "`cacheBalance`":
                return cacheBalance;

            case "`avatar`":
                return avatar;

            case "`webengageId`":
                return webengageId;

            case "`isSetPassword`":
                return isSetPassword;

            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final ConflictAction getInsertOnConflictAction() {
        // REPLACE matches the INSERT OR REPLACE in getCompiledStatementQuery, so inserting a User
        // whose id is already stored replaces that row instead of failing.
        return ConflictAction.REPLACE;
    }


    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, User model) {

        // Keys keep the backticks of the column names, and each boolean goes in as 1 or 0 to fit
        // its INTEGER column.
        values.put("`id`", model.getId());

        values.put("`isMobileVerified`", model.isMobileVerified() ? 1 : 0);

        values.put("`fullName`", model.getFullName());

        values.put("`email`", model.getEmail());

        values.put("`mobileNumber`", model.getMobileNumber());

        values.put("`cacheBalance`", model.getCacheBalance());

        values.put("`avatar`", model.getAvatar());

        values.put("`webengageId`", model.getWebengageId());

        values.put("`isSetPassword`", model.isSetPassword() ? 1 : 0);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, User model, int start) {

        // Placeholders are numbered from start + 1 so the caller can offset the block; with start
        // 0 the nine values fill ?1 to ?9 in column order, and null strings bind as SQL NULL.
        statement.bindStringOrNull(start + 1, model.getId());

        statement.bindLong(start + 2, model.isMobileVerified() ? 1L : 0L);

        statement.bindStringOrNull(start + 3, model.getFullName());

        statement.bindStringOrNull(start + 4, model.getEmail());

        statement.bindStringOrNull(start + 5, model.getMobileNumber());

        statement.bindLong(start + 6, model.getCacheBalance());

        statement.bindStringOrNull(start + 7, model.getAvatar());

        statement.bindStringOrNull(start + 8, model.getWebengageId());

        statement.bindLong(start + 9, model.isSetPassword() ? 1L : 0L);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, User model) {

        // Binds the nine SET values in column order, then the id again at 10 for the WHERE clause,
        // so the row is found by the id the model holds now.
        statement.bindStringOrNull(1, model.getId());

        statement.bindLong(2, model.isMobileVerified() ? 1L : 0L);

        statement.bindStringOrNull(3, model.getFullName());

        statement.bindStringOrNull(4, model.getEmail());

        statement.bindStringOrNull(5, model.getMobileNumber());

        statement.bindLong(6, model.getCacheBalance());

        statement.bindStringOrNull(7, model.getAvatar());

        statement.bindStringOrNull(8, model.getWebengageId());

        statement.bindLong(9, model.isSetPassword() ? 1L : 0L);

        statement.bindStringOrNull(10, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, User model) {
        // The id alone fills the single placeholder of the delete query.
        statement.bindStringOrNull(1, model.getId());
    }

    @Override
    public final boolean exists(User model, DatabaseWrapper wrapper) {
        // Counts rows matching the model's primary key, built by getPrimaryConditionClause.
        return SQLite.selectCountOf()
                .from(User.class)
                .where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(User model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, User model) {
        // String and int columns are read through the OrDefault getters, which fall back to a
        // default when the column is missing or NULL.
        model.setId(cursor.getStringOrDefault("id"));
        // A boolean column that is missing from the cursor or NULL loads as false instead of
        // failing.
        int index_isMobileVerified = cursor.getColumnIndex("isMobileVerified");
        if (index_isMobileVerified != -1 && !cursor.isNull(index_isMobileVerified)) {
            model.setMobileVerified(cursor.getBoolean(index_isMobileVerified));
        } else {
            model.setMobileVerified(false);
        }
        model.setFullName(cursor.getStringOrDefault("fullName"));
        model.setEmail(cursor.getStringOrDefault("email"));
        model.setMobileNumber(cursor.getStringOrDefault("mobileNumber"));
        model.setCacheBalance(cursor.getIntOrDefault("cacheBalance"));
        model.setAvatar(cursor.getStringOrDefault("avatar"));
        model.setWebengageId(cursor.getStringOrDefault("webengageId"));
        int index_isSetPassword = cursor.getColumnIndex("isSetPassword");
        if (index_isSetPassword != -1 && !cursor.isNull(index_isSetPassword)) {
            model.setSetPassword(cursor.getBoolean(index_isSetPassword));
        } else {
            model.setSetPassword(false);
        }
    }

    @Override
    public final User newInstance() {
        return new User();
    }

    @Override
    public final String getCreationQuery() {
        // Column order and types must line up with the bind methods: TEXT for strings, INTEGER for
        // the int and the two booleans, with id as primary key.
        return "CREATE TABLE IF NOT EXISTS `User`(`id` TEXT, `isMobileVerified` INTEGER, `fullName` TEXT, `email` TEXT, `mobileNumber` TEXT, `cacheBalance` INTEGER, `avatar` TEXT, `webengageId` TEXT, `isSetPassword` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Ten placeholders: nine SET values, then the id in WHERE, all filled by
        // bindToUpdateStatement.
        return "UPDATE `User` SET `id`=?,`isMobileVerified`=?,`fullName`=?,`email`=?,`mobileNumber`=?,`cacheBalance`=?,`avatar`=?,`webengageId`=?,`isSetPassword`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `User` WHERE `id`=?";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Nine placeholders, filled by bindToInsertStatement in this same column order.
        return "INSERT OR REPLACE INTO `User`(`id`,`isMobileVerified`,`fullName`,`email`,`mobileNumber`,`cacheBalance`,`avatar`,`webengageId`,`isSetPassword`) VALUES (?,?,?,?,?,?,?,?,?)";
    }
}
