/*
 * Persists a Session, a token plus an optional User, in the `Session` table. The user is not
 * stored inline: only its id goes into `user_id`, a foreign key to the User table's `id`.
 * loadFromCursor runs a second query to turn that id back into a User object. `token` is the
 * primary key with ON CONFLICT REPLACE, and the insert and update statements also use OR REPLACE.
 * Saving a session whose token already exists therefore overwrites that row.
 */
package com.welsario.data.local.db.to;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class Session_Table extends ModelAdapter<Session> {
  /**
   * Holds the individual columns for {@link Session}
   */
  public static final Property<String> token =
      new Property<String>(Session.class, "token");

  public static final Property<String> user_id =
      new Property<String>(Session.class, "user_id");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{token,user_id};

  @Override
  public final Class<Session> getModelClass() {
    return Session.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getTableName() {
    return "`Session`";
  }

  public Session_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Property getProperty(String columnName) {
    String columnNameCopy;
    columnNameCopy = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName);
    switch (columnNameCopy) {
      case "`token`": {
        return token;
      }
      case "`user_id`": {
        return user_id;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getCreationQuery() {
    // The referenced table name is looked up at runtime through FlowManager. NO ACTION means that
    // updating or deleting a user does not cascade to its sessions.
    return "CREATE TABLE IF NOT EXISTS `Session`(`token` TEXT, `user_id` TEXT, PRIMARY KEY(`token`) ON CONFLICT REPLACE, FOREIGN KEY(`user_id`) REFERENCES "+ FlowManager.getTableName(User.class)+"(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Session model,
      int start) {
    statement.bindStringOrNull(start + 1, model.getToken());
    // Only the user's id is written here, not the User's own fields. A session without a user
    // binds NULL in `user_id`.
    if (model.getUser() != null) {
      statement.bindStringOrNull(start + 2,model.getUser().getId() );
    } else {
      statement.bindNull(start + 2);
    }

  }

  @Override
  public final void bindToInsertValues(ContentValues values, Session model) {
    values.put("`token`", model.getToken());
    // Same rule as the statement binding: the user's id, or an explicit NULL when there is no
    // user.
    if (model.getUser() != null) {
      values.put("`user_id`", model.getUser().getId());
    } else {
      values.putNull("`user_id`");
    }

  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Session model) {
    statement.bindStringOrNull(1, model.getToken());
    if (model.getUser() != null) {
      statement.bindStringOrNull(2,model.getUser().getId() );
    } else {
      statement.bindNull(2);
    }

    // ?3 is the WHERE `token`=? key. Because token is also in the SET list with the same value,
    // the row keeps its key.
    statement.bindStringOrNull(3, model.getToken());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Session model) {
    statement.bindStringOrNull(1, model.getToken());
  }

  @Override
  public final Session newInstance() {
    return new Session();
  }

  @Override
  public final boolean exists(Session model, DatabaseWrapper databaseWrapper) {
    return SQLite.selectCountOf().from(Session.class).where(new SQLOperator[]{getPrimaryConditionClause(model)}).hasData(databaseWrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Session model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Sessions are identified by token alone, so the user plays no part in exists or in deletes.
    clause.and(token.eq(model.getToken()));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Session model) {
    model.setToken(cursor.getStringOrDefault("token"));
    // A missing or NULL `user_id` gives a null user. Otherwise the User row with that id is
    // fetched by a separate query.
    int index_User_ID = cursor.getColumnIndex("user_id");
    if(index_User_ID != -1 && !cursor.isNull(index_User_ID)) {
      Where where = SQLite.select(new IProperty[0]).from(User.class).where(new SQLOperator[0]);
      where.and(User_Table.id.eq(cursor.getString(index_User_ID)));
      // querySingle yields no object when no User row has that id, so a dangling `user_id` still
      // loads as a null user.
      model.setUser((User) where.querySingle());
    }
    else {
      model.setUser(null);
    }
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `Session`(`token`,`user_id`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // OR REPLACE means an update that collides with another row's token replaces that row.
    return "UPDATE OR REPLACE `Session` SET `token`=?,`user_id`=? WHERE `token`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Session` WHERE `token`=?";
  }

  @Override
  public final com.raizlabs.android.dbflow.annotation.ConflictAction getInsertOnConflictAction() {
    return com.raizlabs.android.dbflow.annotation.ConflictAction.REPLACE;
  }

  @Override
  public final com.raizlabs.android.dbflow.annotation.ConflictAction getUpdateOnConflictAction() {
    return com.raizlabs.android.dbflow.annotation.ConflictAction.REPLACE;
  }
}
