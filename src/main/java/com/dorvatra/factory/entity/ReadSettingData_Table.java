/*
 * Maps ReadSettingData objects to a SQLite table for the DBFlow library. The table has an
 * auto-incrementing integer id and five integer setting columns. The static Property fields name
 * each column for query building and for lookup through getProperty. Insert, update and delete
 * each pair a fixed SQL string with a bind method whose placeholder order must match it exactly,
 * and loadFromCursor reads a row back into a model. The saver from createSingleModelSaver works
 * with updateAutoIncrement and getAutoIncrementingId to move the database-assigned id into and out
 * of the model.
 */
package com.dorvatra.factory.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * This class is automatically generated based on the type {@link ReadSettingData}.
 * It provides the adapter used to bind the model along with the projections and WHERE clause for
 * individual columns.
 */
public final class ReadSettingData_Table extends ModelAdapter<ReadSettingData> {
  /**
   * Primary Key.
   */
  public static final Property<Integer> id = new Property<Integer>(ReadSettingData.class, "id");

  public static final Property<Integer> txtSize = new Property<Integer>(ReadSettingData.class, "txtSize");

  public static final Property<Integer> proGress = new Property<Integer>(ReadSettingData.class, "proGress");

  public static final Property<Integer> autoProgress = new Property<Integer>(ReadSettingData.class, "autoProgress");

  public static final Property<Integer> bgColor = new Property<Integer>(ReadSettingData.class, "bgColor");

  public static final Property<Integer> night = new Property<Integer>(ReadSettingData.class, "night");

  /**
   * Column order here matches the order used in the creation and compiled insert queries, with id
   * first.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, txtSize, proGress, autoProgress, bgColor, night};

  public ReadSettingData_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ReadSettingData> getModelClass() {
    return ReadSettingData.class;
  }

  @Override
  public final String getTableName() {
    return "`ReadSettingData`";
  }

  @Override
  public final ReadSettingData newInstance() {
    return new ReadSettingData();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so both "txtSize" and "`txtSize`" reach the
    // same case; any name that is not a column of this table throws.
    final String $ = QueryBuilder.quoteIfNeeded(name);
    switch ($) {
      case "`id`": {
        return id;
      }
      case "`txtSize`": {
        return txtSize;
      }
      case "`proGress`": {
        return proGress;
      }
      case "`autoProgress`": {
        return autoProgress;
      }
      case "`bgColor`": {
        return bgColor;
      }
      case "`night`": {
        return night;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(ReadSettingData model, Number id) {
    // The generated row id arrives as a Number and is narrowed with intValue, so an id beyond the
    // int range would wrap.
    model.id = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(ReadSettingData model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<ReadSettingData> createSingleModelSaver() {
    return new AutoIncrementModelSaver<ReadSettingData>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ReadSettingData model) {
    // id is left out so that SQLite assigns it; these five keys match the columns of
    // getInsertStatementQuery.
    values.put("`txtSize`", model.txtSize);
    values.put("`proGress`", model.proGress);
    values.put("`autoProgress`", model.autoProgress);
    values.put("`bgColor`", model.bgColor);
    values.put("`night`", model.night);
  }

  @Override
  public final void bindToContentValues(ContentValues values, ReadSettingData model) {
    // Unlike bindToInsertValues, this includes the current id, for writes that keep the existing
    // key.
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ReadSettingData model,
      int start) {
    // Placeholders are offset by start. With start 0 they fill the five slots of the insert query.
    // bindToStatement passes 1, so they fill slots 2 to 6 of the compiled query after id in slot
    // 1.
    statement.bindLong(start + 1, model.txtSize);
    statement.bindLong(start + 2, model.proGress);
    statement.bindLong(start + 3, model.autoProgress);
    statement.bindLong(start + 4, model.bgColor);
    statement.bindLong(start + 5, model.night);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ReadSettingData model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ReadSettingData model) {
    // There are seven placeholders: slot 1 sets id, slots 2 to 6 set the settings, and slot 7 is
    // the WHERE id. Both id slots take model.id, so an update never changes the key; with id 3,
    // row 3 is rewritten and keeps id 3.
    statement.bindLong(1, model.id);
    statement.bindLong(2, model.txtSize);
    statement.bindLong(3, model.proGress);
    statement.bindLong(4, model.autoProgress);
    statement.bindLong(5, model.bgColor);
    statement.bindLong(6, model.night);
    statement.bindLong(7, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ReadSettingData model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `ReadSettingData`(`txtSize`,`proGress`,`autoProgress`,`bgColor`,`night`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ReadSettingData`(`id`,`txtSize`,`proGress`,`autoProgress`,`bgColor`,`night`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ReadSettingData` SET `id`=?,`txtSize`=?,`proGress`=?,`autoProgress`=?,`bgColor`=?,`night`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ReadSettingData` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run on every open without error; the setting columns have no NOT
    // NULL or default, so they may hold NULL.
    return "CREATE TABLE IF NOT EXISTS `ReadSettingData`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `txtSize` INTEGER, `proGress` INTEGER, `autoProgress` INTEGER, `bgColor` INTEGER, `night` INTEGER)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ReadSettingData model) {
    // getIntOrDefault falls back to a default when a column is missing or NULL, so a partial
    // projection still yields a model.
    model.id = cursor.getIntOrDefault("id");
    model.txtSize = cursor.getIntOrDefault("txtSize");
    model.proGress = cursor.getIntOrDefault("proGress");
    model.autoProgress = cursor.getIntOrDefault("autoProgress");
    model.bgColor = cursor.getIntOrDefault("bgColor");
    model.night = cursor.getIntOrDefault("night");
  }

  @Override
  public final boolean exists(ReadSettingData model, DatabaseWrapper wrapper) {
    // The id > 0 check short-circuits, so a never-saved model with id 0 is reported absent without
    // a query; otherwise a count on the primary key decides.
    return model.id > 0 && SQLite.selectCountOf()
    .from(ReadSettingData.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ReadSettingData model) {
    // The row is identified by id alone, the same key used by update, delete and exists.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }
}
