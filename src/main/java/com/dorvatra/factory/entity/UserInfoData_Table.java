/*
 * Maps UserInfoData objects to rows of the SQLite table `UserInfoData` and back for DBFlow. The
 * static Property constants name each column for building queries. Each bind method fills
 * placeholders in exactly the column order of its matching query string. Adding or moving a column
 * therefore means changing the creation query, every query string, every bind method,
 * loadFromCursor and ALL_COLUMN_PROPERTIES together. Inserts built from getInsertStatementQuery
 * leave dbid out so SQLite assigns it, while updates and deletes find the row by dbid.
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

public final class UserInfoData_Table extends ModelAdapter<UserInfoData> {
  /**
   * Primary Key
   */
  public static final Property<Integer> dbid = new Property<>(UserInfoData.class, "dbid");

  /**
   * id is a plain TEXT column, separate from the numeric key dbid, and the creation query gives it
   * no uniqueness constraint.
   */
  public static final Property<String> id = new Property<>(UserInfoData.class, "id");

  public static final Property<String> uAvatar = new Property<>(UserInfoData.class, "uAvatar");

  public static final Property<String> uName = new Property<>(UserInfoData.class, "uName");

  public static final Property<String> uPwd = new Property<>(UserInfoData.class, "uPwd");

  public static final Property<String> uSex = new Property<>(UserInfoData.class, "uSex");

  public static final Property<String> uPhone = new Property<>(UserInfoData.class, "uPhone");

  public static final Property<String> uIsAuthor = new Property<>(UserInfoData.class, "uIsAuthor");

  public static final Property<String> uCountry = new Property<>(UserInfoData.class, "uCountry");

  public static final Property<String> uCty = new Property<>(UserInfoData.class, "uCty");

  public static final Property<String> uProvince = new Property<>(UserInfoData.class, "uProvince");

  /**
   * Kept in the same order as the columns of the creation query. getAllColumnProperties hands out
   * this one shared array, so a caller that changes an element changes it for every caller.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{dbid,id,uAvatar,uName,uPwd,uSex,uPhone,uIsAuthor,uCountry,uCty,uProvince};

  public UserInfoData_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<UserInfoData> getModelClass() {
    return UserInfoData.class;
  }

  @Override
  public final String getTableName() {
    return "`UserInfoData`";
  }

  @Override
  public final UserInfoData newInstance() {
    return new UserInfoData();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded adds backticks when they are missing, so both "uName" and "`uName`" resolve to
    // uName. Any other name, including one that differs only in letter case, reaches the
    // exception.
    String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`dbid`":  return dbid;
      case "`id`":  return id;
      case "`uAvatar`":  return uAvatar;
      case "`uName`":  return uName;
      case "`uPwd`":  return uPwd;
      case "`uSex`":  return uSex;
      case "`uPhone`":  return uPhone;
      case "`uIsAuthor`":  return uIsAuthor;
      case "`uCountry`":  return uCountry;
      case "`uCty`":  return uCty;
      case "`uProvince`":  return uProvince;
      default: throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(UserInfoData model, Number id) {
    // Receives the key SQLite generated for a new row. intValue keeps only the low 32 bits, so
    // dbid matches the row key only while the key stays within int range.
    model.dbid = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(UserInfoData model) {
    return model.dbid;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "dbid";
  }

  @Override
  public final ModelSaver<UserInfoData> createSingleModelSaver() {
    // DBFlow's saver for tables with an auto-increment key, which reads and sets dbid through
    // getAutoIncrementingId and updateAutoIncrement.
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, UserInfoData model) {

    // dbid is left out so that SQLite's AUTOINCREMENT assigns it. The keys carry backticks to
    // match the quoted column names of the creation query.
    values.put("`id`", model.id);
    values.put("`uAvatar`", model.uAvatar);
    values.put("`uName`", model.uName);
    values.put("`uPwd`", model.uPwd);
    values.put("`uSex`", model.uSex);
    values.put("`uPhone`", model.uPhone);
    values.put("`uIsAuthor`", model.uIsAuthor);
    values.put("`uCountry`", model.uCountry);
    values.put("`uCty`", model.uCty);
    values.put("`uProvince`", model.uProvince);
  }

  @Override
  public final void bindToContentValues(ContentValues values, UserInfoData model) {
    // Puts dbid first and then reuses the insert columns, giving all eleven columns for a full-row
    // write.
    values.put("`dbid`", model.dbid);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, UserInfoData model, int start) {
    // Placeholders are offset by start. With start 0 this fills slots 1 to 10 of
    // getInsertStatementQuery; with start 1, called from bindToStatement, it fills slots 2 to 11
    // after dbid. A null field is bound as SQL NULL.
    statement.bindStringOrNull(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.uAvatar);
    statement.bindStringOrNull(3 + start, model.uName);
    statement.bindStringOrNull(4 + start, model.uPwd);
    statement.bindStringOrNull(5 + start, model.uSex);
    statement.bindStringOrNull(6 + start, model.uPhone);
    statement.bindStringOrNull(7 + start, model.uIsAuthor);
    statement.bindStringOrNull(8 + start, model.uCountry);
    statement.bindStringOrNull(9 + start, model.uCty);
    statement.bindStringOrNull(10 + start, model.uProvince);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, UserInfoData model) {
    // dbid takes slot 1 of getCompiledStatementQuery, which is why bindToInsertStatement is then
    // called with start 1.
    statement.bindLong(1, model.dbid);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, UserInfoData model) {
    // Slots 1 to 11 follow the SET list of getUpdateStatementQuery, and slot 12 is the WHERE key.
    // Both hold the same dbid, so an update keeps the row at its key.
    statement.bindLong(1, model.dbid);
    statement.bindStringOrNull(2, model.id);
    statement.bindStringOrNull(3, model.uAvatar);
    statement.bindStringOrNull(4, model.uName);
    statement.bindStringOrNull(5, model.uPwd);
    statement.bindStringOrNull(6, model.uSex);
    statement.bindStringOrNull(7, model.uPhone);
    statement.bindStringOrNull(8, model.uIsAuthor);
    statement.bindStringOrNull(9, model.uCountry);
    statement.bindStringOrNull(10, model.uCty);
    statement.bindStringOrNull(11, model.uProvince);
    statement.bindLong(12, model.dbid);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, UserInfoData model) {
    statement.bindLong(1, model.dbid);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `UserInfoData`(`id`,`uAvatar`,`uName`,`uPwd`,`uSex`,`uPhone`,`uIsAuthor`,`uCountry`,`uCty`,`uProvince`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `UserInfoData`(`dbid`,`id`,`uAvatar`,`uName`,`uPwd`,`uSex`,`uPhone`,`uIsAuthor`,`uCountry`,`uCty`,`uProvince`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `UserInfoData` SET `dbid`=?,`id`=?,`uAvatar`=?,`uName`=?,`uPwd`=?,`uSex`=?,`uPhone`=?,`uIsAuthor`=?,`uCountry`=?,`uCty`=?,`uProvince`=? WHERE `dbid`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `UserInfoData` WHERE `dbid`=?";
  }

  @Override
  public final String getCreationQuery() {
    // Every column except dbid is unconstrained TEXT, so nulls and duplicate id values are stored
    // as given. IF NOT EXISTS leaves an existing table untouched, so changing this column list
    // does not alter a table that already exists.
    return "CREATE TABLE IF NOT EXISTS `UserInfoData`(`dbid` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT, `uAvatar` TEXT, `uName` TEXT, `uPwd` TEXT, `uSex` TEXT, `uPhone` TEXT, `uIsAuthor` TEXT, `uCountry` TEXT, `uCty` TEXT, `uProvince` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, UserInfoData model) {
    // The OrDefault getters give 0 or null when a column is missing from the cursor or holds NULL,
    // so a partial projection yields default fields instead of an error.
    model.dbid = cursor.getIntOrDefault("dbid");
    model.id = cursor.getStringOrDefault("id");
    model.uAvatar = cursor.getStringOrDefault("uAvatar");
    model.uName = cursor.getStringOrDefault("uName");
    model.uPwd = cursor.getStringOrDefault("uPwd");
    model.uSex = cursor.getStringOrDefault("uSex");
    model.uPhone = cursor.getStringOrDefault("uPhone");
    model.uIsAuthor = cursor.getStringOrDefault("uIsAuthor");
    model.uCountry = cursor.getStringOrDefault("uCountry");
    model.uCty = cursor.getStringOrDefault("uCty");
    model.uProvince = cursor.getStringOrDefault("uProvince");
  }

  @Override
  public final boolean exists(UserInfoData model, DatabaseWrapper wrapper) {
    // A dbid of 0 or less is treated as never saved and returns false without querying. For
    // example, a new UserInfoData with dbid 0 gives false at once. Otherwise a COUNT query on the
    // dbid clause decides the result.
    return model.dbid > 0 && SQLite.selectCountOf()
    .from(UserInfoData.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(UserInfoData model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(dbid.eq(model.dbid));
    return clause;
  }
}
