/*
 * Maps Search rows, made of an auto-incremented integer id and a query text, to and from the
 * `Search` table for DBFlow. Plain inserts use getInsertStatementQuery, which omits the id so
 * SQLite assigns it. The id is then written back through updateAutoIncrement, and
 * AutoIncrementModelSaver drives that step. Full-row writes, through bindToStatement and
 * getCompiledStatementQuery, bind the id explicitly. Both the statements and the conflict actions
 * use REPLACE.
 */
package com.welsario.data.local.db.to;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class Search_Table extends ModelAdapter<Search> {
  /**
   * Holds the individual columns for {@link Search}
   */
  public static final Property<Integer> id =
      new Property<Integer>(Search.class, "id");

  public static final Property<String> query =
      new Property<String>(Search.class, "query");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,query};

  @Override
  public final Class<Search> getModelClass() {
    return Search.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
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
  public final Property getProperty(String columnName) {
    String columnNameCopy;
    columnNameCopy = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName);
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
    // Tells DBFlow which column SQLite fills on insert, so the saver knows to copy the new row id
    // back into the model.
    return "id";
  }

  @Override
  public final String getCreationQuery() {
    // A statement-level OR REPLACE in SQLite overrides the column's ON CONFLICT FAIL. Example:
    // with row (5, "pizza") stored, inserting "pizza" again deletes row 5 and stores "pizza" under
    // a new, higher AUTOINCREMENT id, rather than failing.
    return "CREATE TABLE IF NOT EXISTS `Search`(`id` INTEGER PRIMARY KEY ON CONFLICT REPLACE AUTOINCREMENT, `query` TEXT UNIQUE ON CONFLICT FAIL)";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Search model,
      int start) {
    // Only the query is bound, at start+1. With start 0 it fills the single ? of
    // getInsertStatementQuery. bindToStatement passes start 1, so the query lands at ?2 after the
    // id.
    statement.bindStringOrNull(start + 1, model.getQuery());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Search model) {
    values.put("`query`", model.getQuery());
  }

  @Override
  public final void bindToContentValues(ContentValues values, Search model) {
    values.put("`id`", model.getId());
    // Reuses the insert mapping for the `query` key after adding `id`, giving the full two-column
    // set.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Search model) {
    statement.bindLong(1, model.getId());
    // The id goes to ?1 and the query to ?2, matching getCompiledStatementQuery's (`id`,`query`)
    // order.
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Search model) {
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getQuery());
    // ?3 is the WHERE key. Because the SET list writes the same id, the row keeps its key.
    statement.bindLong(3, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Search model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void updateAutoIncrement(Search model, Number id) {
    // SQLite returns the new row id as a Number, which is narrowed to int to fit the model's id.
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
    // An id of zero or below counts as not stored, and no query runs. Only a positive id leads to
    // the COUNT lookup.
    return model.getId() > 0 && SQLite.selectCountOf().from(Search.class).where(new SQLOperator[]{getPrimaryConditionClause(model)}).hasData(databaseWrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Search model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Search model) {
    model.setId(cursor.getIntOrDefault("id"));
    model.setQuery(cursor.getStringOrDefault("query"));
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
    // Omits `id`, so AUTOINCREMENT assigns it. REPLACE applies if the query text already exists.
    return "INSERT OR REPLACE INTO `Search`(`query`) VALUES (?)";
  }

  @Override
  public final com.raizlabs.android.dbflow.annotation.ConflictAction getInsertOnConflictAction() {
    return com.raizlabs.android.dbflow.annotation.ConflictAction.REPLACE;
  }

  @Override
  public final com.raizlabs.android.dbflow.annotation.ConflictAction getUpdateOnConflictAction() {
    return com.raizlabs.android.dbflow.annotation.ConflictAction.REPLACE;
  }

  @Override
  public final com.raizlabs.android.dbflow.sql.saveable.ModelSaver<Search> createSingleModelSaver() {
    // This saver inserts through getInsertStatementQuery and then calls updateAutoIncrement with
    // the id SQLite produced.
    return new com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver<Search>();
  }
}
