/*
 * Maps RecentNeighborhood objects to and from the SQLite table `RecentNeighborhood` through
 * DBFlow's ModelAdapter contract. The static Property constants name each column for query
 * building, and getProperty resolves a column name back to one of them. Writes bind model getters
 * into the INSERT, UPDATE and DELETE statements, so placeholder order must match the column order
 * in those SQL strings. Reads copy cursor columns into a model in loadFromCursor. The `id` column
 * is the primary key: exists, getPrimaryConditionClause, the UPDATE's WHERE and the DELETE all
 * match on it.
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

public final class RecentNeighborhood_Table extends ModelAdapter<RecentNeighborhood> {
  /**
   * Holds the individual columns for {@link RecentNeighborhood}
   */
  public static final Property<String> timeStamp =
      new Property<String>(RecentNeighborhood.class, "timeStamp");

  public static final Property<String> id =
      new Property<String>(RecentNeighborhood.class, "id");

  public static final Property<String> name =
      new Property<String>(RecentNeighborhood.class, "name");

  public static final Property<String> slug =
      new Property<String>(RecentNeighborhood.class, "slug");

  public static final Property<Double> mapCenterLatitude =
      new Property<Double>(RecentNeighborhood.class, "mapCenterLatitude");

  public static final Property<Double> mapCenterLongitude =
      new Property<Double>(RecentNeighborhood.class, "mapCenterLongitude");

  public static final Property<Integer> count =
      new Property<Integer>(RecentNeighborhood.class, "count");

  public static final Property<String> cityId =
      new Property<String>(RecentNeighborhood.class, "cityId");

  public static final Property<String> citySlug =
      new Property<String>(RecentNeighborhood.class, "citySlug");

  public static final Property<String> cityName =
      new Property<String>(RecentNeighborhood.class, "cityName");

  public static final Property<Boolean> isDefault =
      new Property<Boolean>(RecentNeighborhood.class, "isDefault");

  /**
   * Column order here matches the column order of the CREATE TABLE and INSERT strings below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{timeStamp,id,name,slug,mapCenterLatitude,mapCenterLongitude,count,cityId,citySlug,cityName,isDefault};

  @Override
  public final Class<RecentNeighborhood> getModelClass() {
    return RecentNeighborhood.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getTableName() {
    return "`RecentNeighborhood`";
  }

  public RecentNeighborhood_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Property getProperty(String columnName) {
    String columnNameCopy;
    // quoteIfNeeded wraps a bare name in backticks, so both "count" and "`count`" reach the
    // "`count`" case. Any name not in this table, such as another table's column, falls to the
    // default branch and throws.
    columnNameCopy = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName);
    switch (columnNameCopy) {
      case "`timeStamp`": {
        return timeStamp;
      }
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
      }
      case "`slug`": {
        return slug;
      }
      case "`mapCenterLatitude`": {
        return mapCenterLatitude;
      }
      case "`mapCenterLongitude`": {
        return mapCenterLongitude;
      }
      case "`count`": {
        return count;
      }
      case "`cityId`": {
        return cityId;
      }
      case "`citySlug`": {
        return citySlug;
      }
      case "`cityName`": {
        return cityName;
      }
      case "`isDefault`": {
        return isDefault;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getCreationQuery() {
    // Booleans are stored as INTEGER and coordinates as REAL. `id` is the primary key with no
    // conflict clause, so the plain INSERT from getCompiledStatementQuery fails on a duplicate id
    // rather than replacing the row.
    return "CREATE TABLE IF NOT EXISTS `RecentNeighborhood`(`timeStamp` TEXT, `id` TEXT, `name` TEXT, `slug` TEXT, `mapCenterLatitude` REAL, `mapCenterLongitude` REAL, `count` INTEGER, `cityId` TEXT, `citySlug` TEXT, `cityName` TEXT, `isDefault` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      RecentNeighborhood model, int start) {
    // start shifts every placeholder index, so the eleven values fill start+1 through start+11.
    // With start 0 they fill the eleven ? of getCompiledStatementQuery in the same column order.
    statement.bindStringOrNull(start + 1, model.getTimeStamp());
    statement.bindStringOrNull(start + 2, model.getId());
    statement.bindStringOrNull(start + 3, model.getName());
    statement.bindStringOrNull(start + 4, model.getSlug());
    statement.bindDouble(start + 5, model.getMapCenterLatitude());
    statement.bindDouble(start + 6, model.getMapCenterLongitude());
    statement.bindLong(start + 7, model.getCount());
    statement.bindStringOrNull(start + 8, model.getCityId());
    statement.bindStringOrNull(start + 9, model.getCitySlug());
    statement.bindStringOrNull(start + 10, model.getCityName());
    // true is stored as 1 and false as 0, the same values that loadFromCursor reads back with
    // getBoolean.
    statement.bindLong(start + 11, model.isDefault() ? 1L : 0L);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, RecentNeighborhood model) {
    // Keys are the backtick-quoted column names, matching the names used in the SQL strings.
    values.put("`timeStamp`", model.getTimeStamp());
    values.put("`id`", model.getId());
    values.put("`name`", model.getName());
    values.put("`slug`", model.getSlug());
    values.put("`mapCenterLatitude`", model.getMapCenterLatitude());
    values.put("`mapCenterLongitude`", model.getMapCenterLongitude());
    values.put("`count`", model.getCount());
    values.put("`cityId`", model.getCityId());
    values.put("`citySlug`", model.getCitySlug());
    values.put("`cityName`", model.getCityName());
    values.put("`isDefault`", model.isDefault() ? 1 : 0);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, RecentNeighborhood model) {
    // Indexes 1 to 11 fill the SET list in column order, and index 12 fills the WHERE clause.
    statement.bindStringOrNull(1, model.getTimeStamp());
    statement.bindStringOrNull(2, model.getId());
    statement.bindStringOrNull(3, model.getName());
    statement.bindStringOrNull(4, model.getSlug());
    statement.bindDouble(5, model.getMapCenterLatitude());
    statement.bindDouble(6, model.getMapCenterLongitude());
    statement.bindLong(7, model.getCount());
    statement.bindStringOrNull(8, model.getCityId());
    statement.bindStringOrNull(9, model.getCitySlug());
    statement.bindStringOrNull(10, model.getCityName());
    statement.bindLong(11, model.isDefault() ? 1L : 0L);
    // The twelfth placeholder is the WHERE `id`=? key. It uses the same id as the SET list, so the
    // update rewrites the row with the model's current id and leaves the key unchanged.
    statement.bindStringOrNull(12, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      RecentNeighborhood model) {
    // Fills the only placeholder of getDeleteStatementQuery, so the row is removed by id alone.
    statement.bindStringOrNull(1, model.getId());
  }

  @Override
  public final RecentNeighborhood newInstance() {
    return new RecentNeighborhood();
  }

  @Override
  public final boolean exists(RecentNeighborhood model, DatabaseWrapper databaseWrapper) {
    // Runs a COUNT query restricted to the model's id and reports whether a matching row was
    // found.
    return SQLite.selectCountOf().from(RecentNeighborhood.class).where(new SQLOperator[]{getPrimaryConditionClause(model)}).hasData(databaseWrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(RecentNeighborhood model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The primary condition is the id alone, so two models with equal ids refer to the same row.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, RecentNeighborhood model) {
    // Each getXOrDefault call falls back to the cursor's default value when the column is absent
    // or NULL, so a partial projection still loads.
    model.setTimeStamp(cursor.getStringOrDefault("timeStamp"));
    model.setId(cursor.getStringOrDefault("id"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setSlug(cursor.getStringOrDefault("slug"));
    model.setMapCenterLatitude(cursor.getDoubleOrDefault("mapCenterLatitude"));
    model.setMapCenterLongitude(cursor.getDoubleOrDefault("mapCenterLongitude"));
    model.setCount(cursor.getIntOrDefault("count"));
    model.setCityId(cursor.getStringOrDefault("cityId"));
    model.setCitySlug(cursor.getStringOrDefault("citySlug"));
    model.setCityName(cursor.getStringOrDefault("cityName"));
    // isDefault is read by index. A missing column (index -1) or a NULL value sets it to false.
    // Otherwise the stored 1 or 0 becomes true or false.
    int index_IsDefault = cursor.getColumnIndex("isDefault");
    if(index_IsDefault != -1 && !cursor.isNull(index_IsDefault)) {
      model.setDefault(cursor.getBoolean(index_IsDefault));
    }
    else {
      model.setDefault(false);
    }
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Placeholder order must stay in step with bindToInsertStatement, which binds the same eleven
    // columns in this order.
    return "INSERT INTO `RecentNeighborhood`(`timeStamp`,`id`,`name`,`slug`,`mapCenterLatitude`,`mapCenterLongitude`,`count`,`cityId`,`citySlug`,`cityName`,`isDefault`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Twelve placeholders: eleven SET values, then the key, bound by bindToUpdateStatement.
    return "UPDATE `RecentNeighborhood` SET `timeStamp`=?,`id`=?,`name`=?,`slug`=?,`mapCenterLatitude`=?,`mapCenterLongitude`=?,`count`=?,`cityId`=?,`citySlug`=?,`cityName`=?,`isDefault`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `RecentNeighborhood` WHERE `id`=?";
  }
}
