package com.welsario.data.local.db.to;

import android.content.ContentValues;

import b.f.a.a.f.f.n;
import b.f.a.a.f.f.p;
import b.f.a.a.f.f.q;
import b.f.a.a.f.f.v.a_2;
import b.f.a.a.f.f.v.b_2;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.l.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.l.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.l.FlowCursor;

public final class Search_Table extends ModelAdapter<Search> {
  /**
   * Holds the individual columns for {@link Search}
   */
  public static final b_2<Integer> id =
      new b_2<Integer>(Search.class, "id");

  public static final b_2<String> query =
      new b_2<String>(Search.class, "query");

  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{id,query};

  @Override
  public final Class<Search> getModelClass() {
    return Search.class;
  }

  @Override
  public final a_2[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getTableName() {
    return "`Search`";
  }

  public Search_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final b_2 getProperty(String columnName) {
    String columnNameCopy;
    columnNameCopy = b.f.a.a.f.c_2.d(columnName);
    switch (columnNameCopy) {
      case "`id`": {
        return id;
      }
      case "`query`": {
        return query;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Search`(`id` INTEGER PRIMARY KEY ON CONFLICT REPLACE AUTOINCREMENT, `query` TEXT UNIQUE ON CONFLICT FAIL)";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Search model,
      int start) {
    statement.b(start + 1, model.getQuery());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Search model) {
    values.put("`query`", model.getQuery());
  }

  @Override
  public final void bindToContentValues(ContentValues values, Search model) {
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Search model) {
    statement.a(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Search model) {
    statement.a(1, model.getId());
    statement.b(2, model.getQuery());
    statement.a(3, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Search model) {
    statement.a(1, model.getId());
  }

  @Override
  public final void updateAutoIncrement(Search model, Number id) {
    model.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(Search model) {
    return model.getId();
  }

  @Override
  public final Search newInstance() {
    return new Search();
  }

  @Override
  public final boolean exists(Search model, DatabaseWrapper databaseWrapper) {
    return model.getId() > 0 && q.b().a(Search.class).a(new p[]{getPrimaryConditionClause(model)}).c(databaseWrapper);
  }

  @Override
  public final n getPrimaryConditionClause(Search model) {
    n clause = n.l();
    clause.a(id.a(model.getId()));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Search model) {
    model.setId(cursor.b("id"));
    model.setQuery(cursor.c("query"));
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `Search`(`id`,`query`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `Search` SET `id`=?,`query`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Search` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT OR REPLACE INTO `Search`(`query`) VALUES (?)";
  }

  @Override
  public final b.f.a.a.b.b_2 getInsertOnConflictAction() {
    return b.f.a.a.b.b_2.REPLACE;
  }

  @Override
  public final b.f.a.a.b.b_2 getUpdateOnConflictAction() {
    return b.f.a.a.b.b_2.REPLACE;
  }

  @Override
  public final b.f.a.a.f.i.c_2<Search> createSingleModelSaver() {
    return new b.f.a.a.f.i.a_2<Search>();
  }
}
