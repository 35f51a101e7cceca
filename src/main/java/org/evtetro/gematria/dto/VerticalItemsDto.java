package org.evtetro.gematria.dto;

/**
 * Three texts shown one above the other: an alphabet grid cell (letter, letter thirteen places
 * later, their number) or a word list row (word, gematria total, reduction).
 */
public final class VerticalItemsDto {

    private final String firstRow;
    private final String secondRow;
    private final String thirdRow;

    public VerticalItemsDto(String firstRow, String secondRow, String thirdRow) {
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
    }

    public String getFirstRow() {
        return firstRow;
    }

    public String getSecondRow() {
        return secondRow;
    }

    public String getThirdRow() {
        return thirdRow;
    }
}
