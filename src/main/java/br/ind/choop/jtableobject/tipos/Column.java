/*
 * Column describes one table column: its header text, a field name and/or getter name, a Format,
 * an editable flag, a value type, an alignment, two colours and width limits. Only columnName is
 * final. The many constructors each fill a different subset, and the rest stay null or 0. Getters
 * replace three nulls with defaults: "" for the getter name, false for editable and Format.NULL
 * for the format. Alignment, colours and type can come back null, and JTableObject.formatCell
 * treats null, or a width of 0, as keeping the Swing default.
 */
package br.ind.choop.jtableobject.tipos;

import java.awt.Color;

public class Column {

	private final String columnName;
	/**
	 * This is null in every constructor that takes only a getter name and a Class, such as
	 * Column("Código", "getId", int.class).
	 */
	private String field;
	private String metodoGet;
	private Format format;

	/**
	 * The Boolean wrapper lets "not given" stay null, and isIsCellEditable turns that into false.
	 */
	private Boolean cellEditColumn;

	/**
	 * setTipoColumn can change it after construction.
	 */
	private Class<?> tipoColumn;

	private Alignment alignment;

	private Color colorCell;
	private Color colorLabel;

	/**
	 * 0 means no limit was given, and formatCell applies only values above 0.
	 */
	private int maxWidth;
	private int minWidth;

	public Column(String columnName, String field) {
		this.columnName = columnName;
		this.field = field;
	}

	/**
	 * A bare null as the third argument does not compile, because the Boolean, Class, Alignment,
	 * Format and String three-argument overloads all match it.
	 */
	public Column(String columnName, String field, Boolean cellEditColumn) {
		this.columnName = columnName;
		this.field = field;
		this.cellEditColumn = cellEditColumn;
	}

	/**
	 * Here the second string is a getter name, not a field, as in the Class-and-Alignment
	 * overloads below.
	 */
	public Column(String columnName, String metodoGet, Class<?> tipoColumn) {
		this.columnName = columnName;
		this.metodoGet = metodoGet;
		this.tipoColumn = tipoColumn;
	}

	public Column(String columnName, String metodoGet, Class<?> tipoColumn, Alignment lado, Format format) {
		this.columnName = columnName;
		this.metodoGet = metodoGet;
		this.tipoColumn = tipoColumn;
		this.alignment = lado;
		this.format = format;
	}

	public Column(String columnName, String metodoGet, Class<?> tipoColumn, Alignment alignment) {
		this.columnName = columnName;
		this.metodoGet = metodoGet;
		this.tipoColumn = tipoColumn;
		this.alignment = alignment;
	}

	public Column(String columnName, String field, Alignment alignment) {
		this.columnName = columnName;
		this.field = field;
		this.alignment = alignment;
	}

	/**
	 * The order is max first, then min: Column("Nome", "nome", 300, 80) gives maxWidth 300 and
	 * minWidth 80.
	 */
	public Column(String columnName, String field, int maxWidth, int minWidth) {
		this.columnName = columnName;
		this.field = field;
		this.maxWidth = maxWidth;
		this.minWidth = minWidth;
	}

	public Column(String columnName, String field, int width, PropertyWidth propertyWidth) {
		this.columnName = columnName;
		this.field = field;
		// Anything other than MAX_WIDTH, including null, sets minWidth.
		if (propertyWidth == PropertyWidth.MAX_WIDTH) {
			maxWidth = width;
		} else {
			minWidth = width;
		}
	}

	/**
	 * colorCell becomes the renderer background and colorLabel its foreground.
	 */
	public Column(String columnName, String field, Color colorCell, Color colorLabel) {
		this.columnName = columnName;
		this.field = field;
		this.colorCell = colorCell;
		this.colorLabel = colorLabel;
	}

	public Column(String columnName, String field, Color color, PropertyColor propertyColor) {
		this.columnName = columnName;
		this.field = field;
		// Anything other than COLOR_CELL, including null, sets colorLabel.
		if (propertyColor == PropertyColor.COLOR_CELL) {
			colorCell = color;
		} else {
			colorLabel = color;
		}
	}

	public Column(String columnName, String field, Color colorCell, Color colorLabel, Alignment alignment) {
		this.columnName = columnName;
		this.field = field;
		this.colorCell = colorCell;
		this.colorLabel = colorLabel;
		this.alignment = alignment;
	}

	public Column(String columnName, String field, Alignment lado, Format format) {
		this.columnName = columnName;
		this.field = field;
		this.alignment = lado;
		this.format = format;
	}

	public Column(String columnName, String field, Format formatacao) {
		this.columnName = columnName;
		this.field = field;
		this.format = formatacao;
	}

	public Column(String columnName, String field, String metodoGet) {
		this.columnName = columnName;
		this.field = field;
		this.metodoGet = metodoGet;
	}

	public Column(String columnName, String field, String metodoGet, Boolean cellEditColumn) {
		this.columnName = columnName;
		this.field = field;
		this.metodoGet = metodoGet;
		this.cellEditColumn = cellEditColumn;
	}

	public Column(String columnName, String field, String metodoGet, Format formatacao, Boolean cellEditColumn) {
		this.columnName = columnName;
		this.field = field;
		this.metodoGet = metodoGet;
		this.format = formatacao;
		this.cellEditColumn = cellEditColumn;
	}

	public Column(String columnName, String field, String metodoGet, Format formatacao, Boolean cellEditColumn, Class<?> tipoColumn, Alignment lado) {
		this.columnName = columnName;
		this.field = field;
		this.metodoGet = metodoGet;
		this.format = formatacao;
		this.cellEditColumn = cellEditColumn;
		this.tipoColumn = tipoColumn;
		this.alignment = lado;
	}

	public Column(String columnName, String field, String metodoGet, Format formatacao, Boolean cellEditColumn, Class<?> tipoColumn, Alignment lado, Color colorCell) {
		this.columnName = columnName;
		this.field = field;
		this.metodoGet = metodoGet;
		this.format = formatacao;
		this.cellEditColumn = cellEditColumn;
		this.tipoColumn = tipoColumn;
		this.alignment = lado;
		this.colorCell = colorCell;
	}

	public Column(String columnName, String field, String metodoGet, Format formatacao, Boolean cellEditColumn, Class<?> tipoColumn, Alignment lado, Color colorCell, Color colorLabel) {
		this.columnName = columnName;
		this.field = field;
		this.metodoGet = metodoGet;
		this.format = formatacao;
		this.cellEditColumn = cellEditColumn;
		this.tipoColumn = tipoColumn;
		this.alignment = lado;
		this.colorCell = colorCell;
		this.colorLabel = colorLabel;
	}

	/**
	 * This is the only constructor that sets every field. The width order here is also max, then
	 * min.
	 */
	public Column(String columnName, String field, String metodoGet, Format format, Boolean cellEditColumn, Class<?> tipoColumn, Alignment lado, Color colorCell, Color colorLabel, int maxWidth, int minWidth) {
		this.columnName = columnName;
		this.field = field;
		this.metodoGet = metodoGet;
		this.format = format;
		this.cellEditColumn = cellEditColumn;
		this.tipoColumn = tipoColumn;
		this.alignment = lado;
		this.colorCell = colorCell;
		this.colorLabel = colorLabel;
		this.maxWidth = maxWidth;
		this.minWidth = minWidth;
	}

	public String getColumnName() {
		return columnName;
	}

	public String getField() {
		return field;
	}

	public String getMetodoGet() {
		// Returns "" instead of null, so callers can test for an empty string.
		return metodoGet  == null ? "" : metodoGet;
	}

	public Boolean isIsCellEditable() {
		// Unboxing is guarded: an unset flag reads as false instead of throwing.
		return cellEditColumn == null ? false : cellEditColumn;
	}

	public Format getFormatacao() {
		// Callers get Format.NULL, never null, when no format was given.
		return format == null ? Format.NULL : format;
	}

	public Class<?> getTipoColumn() {
		return tipoColumn;
	}

	public void setTipoColumn(Class<?> tipoColumn) {
		this.tipoColumn = tipoColumn;
	}

	public Alignment getAlignment() {
		return alignment;
	}

	public Color getColorCell() {
		return colorCell;
	}

	public Color getColorLabel() {
		return colorLabel;
	}

	public int getMaxWidth() {
		return maxWidth;
	}

	public int getMinWidth() {
		return minWidth;
	}

}
