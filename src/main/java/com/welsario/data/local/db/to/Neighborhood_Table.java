/*
 * Maps Neighborhood objects to and from the SQLite table `Neighborhood` for DBFlow. It follows the
 * same contract as a City adapter: Property fields name the ten columns, the bind methods write
 * getters into numbered placeholders of the insert, update and delete SQL, and loadFromCursor
 * reads a row back into a new Neighborhood. Besides its own coordinates and count, each row stores
 * the id, slug and name of its city as plain text columns. Nothing here declares a foreign key, so
 * these city values are copied into the row, not joined. `id` is the only primary key column.
 */
package com.welsario.data.local.db.to;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class Neighborhood_Table extends ModelAdapter<Neighborhood> {
    /**
     * Column handles for building queries; the name string must equal the column in the CREATE
     * statement.
     */
    public static final Property<String> id = new Property<String>(Neighborhood.class, "id");
    public static final Property<String> name = new Property<String>(Neighborhood.class, "name");
    public static final Property<String> slug = new Property<String>(Neighborhood.class, "slug");
    public static final Property<Double> mapCenterLatitude = new Property<Double>(Neighborhood.class, "mapCenterLatitude");
    public static final Property<Double> mapCenterLongitude = new Property<Double>(Neighborhood.class, "mapCenterLongitude");
    public static final Property<Integer> count = new Property<Integer>(Neighborhood.class, "count");
    public static final Property<String> cityId = new Property<String>(Neighborhood.class, "cityId");
    public static final Property<String> citySlug = new Property<String>(Neighborhood.class, "citySlug");
    public static final Property<String> cityName = new Property<String>(Neighborhood.class, "cityName");
    public static final Property<Boolean> isDefault = new Property<Boolean>(Neighborhood.class, "isDefault");
    /**
     * Ten entries in the same order as the INSERT column list.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, name, slug, mapCenterLatitude, mapCenterLongitude, count, cityId, citySlug, cityName, isDefault};

    public Neighborhood_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Class<Neighborhood> getModelClass() {
        return Neighborhood.class;
    }

    @Override
    public final Property getProperty(String columnName) {
        // Accepts quoted or bare names because quoteIfNeeded normalises both to the backticked
        // form; an unknown column throws IllegalArgumentException.
        switch (com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName)) {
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
    public final void bindToDeleteStatement(DatabaseStatement statement, Neighborhood model) {
        // Binds the single WHERE placeholder of getDeleteStatementQuery.
        statement.bindStringOrNull(1, model.getId());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Neighborhood model, int start) {
        // Indexes start+1 to start+10 follow the INSERT column list; with start 0, count lands at
        // 6 and cityName at 9.
        statement.bindStringOrNull(start + 1, model.getId());
        statement.bindStringOrNull(start + 2, model.getName());
        statement.bindStringOrNull(start + 3, model.getSlug());
        statement.bindDouble(start + 4, model.getMapCenterLatitude());
        statement.bindDouble(start + 5, model.getMapCenterLongitude());
        // count is bound as a long integer; loadFromCursor reads it back with getIntOrDefault.
        statement.bindLong(start + 6, model.getCount());
        statement.bindStringOrNull(start + 7, model.getCityId());
        statement.bindStringOrNull(start + 8, model.getCitySlug());
        statement.bindStringOrNull(start + 9, model.getCityName());
        // isDefault becomes 1 or 0 since the column type is INTEGER.
        statement.bindLong(start + 10, model.isDefault() ? 1L : 0L);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Neighborhood model) {
        // Same ten columns as the statement binding, keyed by their backticked names for
        // ContentValues.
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
    public final void bindToUpdateStatement(DatabaseStatement statement, Neighborhood model) {
        // Parameters 1 to 10 fill the SET list in column order and 11 fills WHERE `id`=?; the id
        // goes to both, so the row is found and rewritten under the same key.
        statement.bindStringOrNull(1, model.getId());
        statement.bindStringOrNull(2, model.getName());
        statement.bindStringOrNull(3, model.getSlug());
        statement.bindDouble(4, model.getMapCenterLatitude());
        statement.bindDouble(5, model.getMapCenterLongitude());
        statement.bindLong(6, model.getCount());
        statement.bindStringOrNull(7, model.getCityId());
        statement.bindStringOrNull(8, model.getCitySlug());
        statement.bindStringOrNull(9, model.getCityName());
        statement.bindLong(10, model.isDefault() ? 1L : 0L);
        statement.bindStringOrNull(11, model.getId());
    }

    @Override
    public final boolean exists(Neighborhood model, DatabaseWrapper wrapper) {
        // Counts rows whose id equals the model's id; true when any exist.
        return SQLite.selectCountOf().from(Neighborhood.class).where(new SQLOperator[]{getPrimaryConditionClause(model)}).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Neighborhood model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The clause tests only id, so it identifies at most one row given the PRIMARY KEY.
        clause.and(id.eq(model.getId()));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Neighborhood model) {
        // Each OrDefault read tolerates a missing or null column and returns a default instead of
        // throwing.
        model.setId(cursor.getStringOrDefault("id"));

        model.setName(cursor.getStringOrDefault("name"));

        model.setSlug(cursor.getStringOrDefault("slug"));

        model.setMapCenterLatitude(cursor.getDoubleOrDefault("mapCenterLatitude"));

        model.setMapCenterLongitude(cursor.getDoubleOrDefault("mapCenterLongitude"));

        model.setCount(cursor.getIntOrDefault("count"));

        // The city fields are restored from the row's own columns, not looked up in the City
        // table.
        model.setCityId(cursor.getStringOrDefault("cityId"));

        model.setCitySlug(cursor.getStringOrDefault("citySlug"));

        model.setCityName(cursor.getStringOrDefault("cityName"));

        // isDefault needs its own null check: when the column is absent (index -1) or null the
        // flag is set to false.
        int index_isDefault = cursor.getColumnIndex("isDefault");
        if (index_isDefault != -1 && !cursor.isNull(index_isDefault)) {
            model.setDefault(cursor.getBoolean(index_isDefault));
        } else {
            model.setDefault(false);
        }
    }

    @Override
    public final Neighborhood newInstance() {
        return new Neighborhood();
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Neighborhood`(`id`,`name`,`slug`,`mapCenterLatitude`,`mapCenterLongitude`,`count`,`cityId`,`citySlug`,`cityName`,`isDefault`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS keeps repeated creation harmless; the three city columns are TEXT and
        // count is INTEGER.
        return "CREATE TABLE IF NOT EXISTS `Neighborhood`(`id` TEXT, `name` TEXT, `slug` TEXT, `mapCenterLatitude` REAL, `mapCenterLongitude` REAL, `count` INTEGER, `cityId` TEXT, `citySlug` TEXT, `cityName` TEXT, `isDefault` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Neighborhood` WHERE `id`=?";
    }

    @Override
    public final String getTableName() {
        return "`Neighborhood`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Eleven placeholders: ten SET values then the WHERE id.
        return "UPDATE `Neighborhood` SET `id`=?,`name`=?,`slug`=?,`mapCenterLatitude`=?,`mapCenterLongitude`=?,`count`=?,`cityId`=?,`citySlug`=?,`cityName`=?,`isDefault`=? WHERE `id`=?";
    }
}
