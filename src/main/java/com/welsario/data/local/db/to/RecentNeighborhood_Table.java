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

public final class RecentNeighborhood_Table extends ModelAdapter<RecentNeighborhood> {
  /**
   * Holds the individual columns for {@link RecentNeighborhood}
   */
  public static final b_2<String> timeStamp =
      new b_2<String>(RecentNeighborhood.class, "timeStamp");

  public static final b_2<String> id =
      new b_2<String>(RecentNeighborhood.class, "id");

  public static final b_2<String> name =
      new b_2<String>(RecentNeighborhood.class, "name");

  public static final b_2<String> slug =
      new b_2<String>(RecentNeighborhood.class, "slug");

  public static final b_2<Double> mapCenterLatitude =
      new b_2<Double>(RecentNeighborhood.class, "mapCenterLatitude");

  public static final b_2<Double> mapCenterLongitude =
      new b_2<Double>(RecentNeighborhood.class, "mapCenterLongitude");

  public static final b_2<Integer> count =
      new b_2<Integer>(RecentNeighborhood.class, "count");

  public static final b_2<String> cityId =
      new b_2<String>(RecentNeighborhood.class, "cityId");

  public static final b_2<String> citySlug =
      new b_2<String>(RecentNeighborhood.class, "citySlug");

  public static final b_2<String> cityName =
      new b_2<String>(RecentNeighborhood.class, "cityName");

  public static final b_2<Boolean> isDefault =
      new b_2<Boolean>(RecentNeighborhood.class, "isDefault");

  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{timeStamp,id,name,slug,mapCenterLatitude,mapCenterLongitude,count,cityId,citySlug,cityName,isDefault};

  @Override
  public final Class<RecentNeighborhood> getModelClass() {
    return RecentNeighborhood.class;
  }

  @Override
  public final a_2[] getAllColumnProperties() {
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
  public final b_2 getProperty(String columnName) {
    String columnNameCopy;
    columnNameCopy = b.f.a.a.f.c_2.d(columnName);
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
    return "CREATE TABLE IF NOT EXISTS `RecentNeighborhood`(`timeStamp` TEXT, `id` TEXT, `name` TEXT, `slug` TEXT, `mapCenterLatitude` REAL, `mapCenterLongitude` REAL, `count` INTEGER, `cityId` TEXT, `citySlug` TEXT, `cityName` TEXT, `isDefault` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      RecentNeighborhood model, int start) {
    statement.b(start + 1, model.getTimeStamp());
    statement.b(start + 2, model.getId());
    statement.b(start + 3, model.getName());
    statement.b(start + 4, model.getSlug());
    statement.a(start + 5, model.getMapCenterLatitude());
    statement.a(start + 6, model.getMapCenterLongitude());
    statement.a(start + 7, model.getCount());
    statement.b(start + 8, model.getCityId());
    statement.b(start + 9, model.getCitySlug());
    statement.b(start + 10, model.getCityName());
    statement.a(start + 11, model.isDefault() ? 1L : 0L);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, RecentNeighborhood model) {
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
    statement.b(1, model.getTimeStamp());
    statement.b(2, model.getId());
    statement.b(3, model.getName());
    statement.b(4, model.getSlug());
    statement.a(5, model.getMapCenterLatitude());
    statement.a(6, model.getMapCenterLongitude());
    statement.a(7, model.getCount());
    statement.b(8, model.getCityId());
    statement.b(9, model.getCitySlug());
    statement.b(10, model.getCityName());
    statement.a(11, model.isDefault() ? 1L : 0L);
    statement.b(12, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      RecentNeighborhood model) {
    statement.b(1, model.getId());
  }

  @Override
  public final RecentNeighborhood newInstance() {
    return new RecentNeighborhood();
  }

  @Override
  public final boolean exists(RecentNeighborhood model, DatabaseWrapper databaseWrapper) {
    return q.b().a(RecentNeighborhood.class).a(new p[]{getPrimaryConditionClause(model)}).c(databaseWrapper);
  }

  @Override
  public final n getPrimaryConditionClause(RecentNeighborhood model) {
    n clause = n.l();
    clause.a(id.a(model.getId()));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, RecentNeighborhood model) {
    model.setTimeStamp(cursor.c("timeStamp"));
    model.setId(cursor.c("id"));
    model.setName(cursor.c("name"));
    model.setSlug(cursor.c("slug"));
    model.setMapCenterLatitude(cursor.a("mapCenterLatitude"));
    model.setMapCenterLongitude(cursor.a("mapCenterLongitude"));
    model.setCount(cursor.b("count"));
    model.setCityId(cursor.c("cityId"));
    model.setCitySlug(cursor.c("citySlug"));
    model.setCityName(cursor.c("cityName"));
    int index_IsDefault = cursor.getColumnIndex("isDefault");
    if(index_IsDefault != -1 && !cursor.isNull(index_IsDefault)) {
      model.setDefault(cursor.a(index_IsDefault));
    }
    else {
      model.setDefault(false);
    }
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `RecentNeighborhood`(`timeStamp`,`id`,`name`,`slug`,`mapCenterLatitude`,`mapCenterLongitude`,`count`,`cityId`,`citySlug`,`cityName`,`isDefault`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `RecentNeighborhood` SET `timeStamp`=?,`id`=?,`name`=?,`slug`=?,`mapCenterLatitude`=?,`mapCenterLongitude`=?,`count`=?,`cityId`=?,`citySlug`=?,`cityName`=?,`isDefault`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `RecentNeighborhood` WHERE `id`=?";
  }
}
