package com.welsario.data.local.db.to;

import android.content.ContentValues;

import b.f.a.a.f.f.n;
import b.f.a.a.f.f.p;
import b.f.a.a.f.f.q;
import b.f.a.a.f.f.t;
import b.f.a.a.f.f.v.a_2;
import b.f.a.a.f.f.v.b_2;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.l.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.l.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.l.FlowCursor;

public final class Session_Table extends ModelAdapter<Session> {
  /**
   * Holds the individual columns for {@link Session}
   */
  public static final b_2<String> token =
      new b_2<String>(Session.class, "token");

  public static final b_2<String> user_id =
      new b_2<String>(Session.class, "user_id");

  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{token,user_id};

  @Override
  public final Class<Session> getModelClass() {
    return Session.class;
  }

  @Override
  public final a_2[] getAllColumnProperties() {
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
  public final b_2 getProperty(String columnName) {
    String columnNameCopy;
    columnNameCopy = b.f.a.a.f.c_2.d(columnName);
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
    return "CREATE TABLE IF NOT EXISTS `Session`(`token` TEXT, `user_id` TEXT, PRIMARY KEY(`token`) ON CONFLICT REPLACE, FOREIGN KEY(`user_id`) REFERENCES "+ FlowManager.i(User.class)+"(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Session model,
      int start) {
    statement.b(start + 1, model.getToken());
    if (model.getUser() != null) {
      statement.b(start + 2,model.getUser().getId() );
    } else {
      statement.a(start + 2);
    }

  }

  @Override
  public final void bindToInsertValues(ContentValues values, Session model) {
    values.put("`token`", model.getToken());
    if (model.getUser() != null) {
      values.put("`user_id`", model.getUser().getId());
    } else {
      values.putNull("`user_id`");
    }

  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Session model) {
    statement.b(1, model.getToken());
    if (model.getUser() != null) {
      statement.b(2,model.getUser().getId() );
    } else {
      statement.a(2);
    }

    statement.b(3, model.getToken());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Session model) {
    statement.b(1, model.getToken());
  }

  @Override
  public final Session newInstance() {
    return new Session();
  }

  @Override
  public final boolean exists(Session model, DatabaseWrapper databaseWrapper) {
    return q.b().a(Session.class).a(new p[]{getPrimaryConditionClause(model)}).c(databaseWrapper);
  }

  @Override
  public final n getPrimaryConditionClause(Session model) {
    n clause = n.l();
    clause.a(token.a(model.getToken()));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Session model) {
    model.setToken(cursor.c("token"));
    int index_User_ID = cursor.getColumnIndex("user_id");
    if(index_User_ID != -1 && !cursor.isNull(index_User_ID)) {
      t where = q.a(new a_2[0]).a(User.class).a(new p[0]);
      where.a(User_Table.id.a(cursor.getString(index_User_ID)));
      model.setUser((User) where.l());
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
    return "UPDATE OR REPLACE `Session` SET `token`=?,`user_id`=? WHERE `token`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Session` WHERE `token`=?";
  }

  @Override
  public final b.f.a.a.b.b_2 getInsertOnConflictAction() {
    return b.f.a.a.b.b_2.REPLACE;
  }

  @Override
  public final b.f.a.a.b.b_2 getUpdateOnConflictAction() {
    return b.f.a.a.b.b_2.REPLACE;
  }
}
