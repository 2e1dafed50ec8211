/*
 * Finds the corner points of barcode symbols in a BitMatrix by looking for a start and an end
 * guard pattern of run widths. findPatterns walks the image in row bands, calls findSidePatterns
 * once with START_PATTERN and once with END_PATTERN, and packs the two sets of four corners into
 * one eight-slot array. findSidePatterns finds a pattern on one row with findGuardRange and
 * follows it up and down to get its top and bottom edges. findGuardRange judges each window of
 * runs with scorePattern.
 */
package app.barcode;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PatternScanner {


    /**
     * Relative widths of alternating runs, starting with a set (dark) run: 17 modules in eight
     * runs.
     */
    public static final int[] START_PATTERN = new int[]{8, 1, 1, 1, 1, 1, 1, 3};
    /**
     * End guard widths: 18 modules in nine runs, also starting dark.
     */
    public static final int[] END_PATTERN = new int[]{7, 1, 1, 3, 1, 1, 1, 2, 1};
    /**
     * Result slots for the start corners in findSidePatterns order (top-left, top-right,
     * bottom-left, bottom-right), so 0 and 1 hold the outer left edge and 4 and 5 the inner edge.
     */
    public static final int[] firstIndices = new int[]{0, 4, 1, 5};
    /**
     * End corners go to 6, 2, 7, 3, so 2 and 3 hold the outer right edge and 6 and 7 the inner
     * edge.
     */
    public static final int[] secondIndices = new int[]{6, 2, 7, 3};


    /**
     * With multiple false it returns after the first symbol. Otherwise it searches further right
     * along the same band, then below all symbols found so far.
     */
    public static List<ResultPoint[]> findPatterns(boolean multiple, BitMatrix matrix) {
        List<ResultPoint[]> patterns = new ArrayList<>();
        int rowNumber = 0;

        while (true) {
            int column = 0;
            boolean foundInRow = false;
            while (true) {
                int height = matrix.getHeight();
                if (rowNumber >= height) {
                    return patterns;
                }
                int width = matrix.getWidth();
                ResultPoint[] points = new ResultPoint[8];
                ResultPoint[] leadingPoints =
                        findSidePatterns(matrix, height, width, rowNumber, column, START_PATTERN);
                for (int i = 0; i < firstIndices.length; i++) {
                    points[firstIndices[i]] = leadingPoints[i];
                }
                int endRow;
                // The end search starts at the start pattern's top-right corner, so it looks to
                // the right of it and from the same top row. Without a start pattern, the end
                // search uses the unchanged column and row.
                if (points[4] != null) {
                    column = (int) points[4].getX();
                    endRow = (int) points[4].getY();
                } else {
                    endRow = rowNumber;
                }
                ResultPoint[] lastPoints =
                        findSidePatterns(matrix, height, width, endRow, column, END_PATTERN);
                for (int i = 0; i < secondIndices.length; i++) {
                    points[secondIndices[i]] = lastPoints[i];
                }
                // A symbol counts when either outer corner exists. Corners come in pairs per side,
                // so one side alone is enough.
                if (points[0] == null && points[3] == null) {
                    if (foundInRow) {
                        // Continue below the lowest symbol found so far, starting again at column 0
                        for (ResultPoint[] pointSet : patterns) {
                            if (pointSet[1] != null) {
                                rowNumber = (int) Math.max(rowNumber, pointSet[1].getY());
                            }
                            if (pointSet[3] != null) {
                                rowNumber = Math.max(rowNumber, (int) pointSet[3].getY());
                            }
                        }

                        // Five rows matches the row step in findSidePatterns. break goes back to
                        // the outer loop, which resets column and foundInRow.
                        rowNumber += 5;
                        break;
                    }
                    // A fresh band with nothing in it ends the scan.
                    return patterns;
                }
                patterns.add(points);

                if (!multiple) {
                    return patterns;
                }

                // points[2] and points[3] are set together, as are points[0] and points[4], so if
                // points[2] is null then points[4] exists here.
                if (points[2] != null) {
                    column = (int) points[2].getX();
                    rowNumber = (int) points[2].getY();
                } else {
                    column = (int) points[4].getX();
                    rowNumber = (int) points[4].getY();
                }
                foundInRow = true;
            }
        }
    }

    /**
     * Returns x from the run edges and y from the rows, or four nulls if nothing of ten or more
     * rows is found.
     */
    public static ResultPoint[] findSidePatterns(BitMatrix matrix, int height, int width, int rowStart, int columnStart, int[] pattern) {
        ResultPoint[] symbolEdges = new ResultPoint[4];
        int matches = 0;
        int[] counters = new int[pattern.length];
        int rowIndex;
        // Rows are probed five apart. Once a row matches, the upward walk finds the exact top row.
        for (rowIndex = rowStart; rowIndex < height; rowIndex += 5) {
            int[] loc = findGuardRange(matrix, columnStart, rowIndex, width, false, pattern, counters);
            if (loc != null) {

                // Walk up to the first row that still holds the pattern
                while (rowIndex > 0) {
                    int[] previousRangeLoc = findGuardRange(matrix, columnStart, --rowIndex, width, false, pattern, counters);
                    if (previousRangeLoc == null) {
                        // The row just tested failed, so step back to the last matching one.
                        rowIndex++;
                        break;
                    }
                    loc = previousRangeLoc;
                }
                symbolEdges[0] = new ResultPoint(loc[0], rowIndex);
                symbolEdges[1] = new ResultPoint(loc[1], rowIndex);
                matches++;
                break;
            }
        }
        int rowEnd = rowIndex + 1;
        if (matches != 0) {
            int skippedRows = 0;
            int[] loc = new int[]{(int) symbolEdges[0].getX(), (int) symbolEdges[1].getX()};
            for (; rowEnd < height; rowEnd++) {
                int[] nextGuardRange = findGuardRange(matrix, loc[0], rowEnd, width, false, pattern, counters);
                // A row continues the pattern only if both ends lie within 4 pixels of the last
                // match.
                if (nextGuardRange != null &&
                        Math.abs(loc[0] - nextGuardRange[0]) < 5 &&
                        Math.abs(loc[1] - nextGuardRange[1]) < 5) {
                    loc = nextGuardRange;
                    skippedRows = 0;
                } else {
                    // Up to 26 misses in a row are tolerated. The 27th ends the walk.
                    if (skippedRows > 25) {
                        break;
                    }
                    skippedRows++;
                }
            }

            // Last match at row r with misses at r+1 to r+27 leaves rowEnd r+27 and skippedRows
            // 26, so this lands on r. Reaching height after k misses also gives r.
            rowEnd -= skippedRows + 1;
            symbolEdges[2] = new ResultPoint(loc[0], rowEnd);
            symbolEdges[3] = new ResultPoint(loc[1], rowEnd);
        }
        // With no match, rowEnd is rowIndex + 1, so this also yields all nulls.
        if (rowEnd - rowIndex < 10) {
            Arrays.fill(symbolEdges, null);
        }

        return symbolEdges;
    }

    /**
     * Returns the start x of the first window of runs on this row that scores under 0.42 and the x
     * just past its last run, or null. With whiteFirst false, the first run is of set pixels.
     */
    public static int[] findGuardRange(BitMatrix matrix,
                                       int start,
                                       int row,
                                       int width,
                                       boolean whiteFirst,
                                       int[] pattern,
                                       int[] counters) {
        // counters is the caller's scratch array, so it is cleared first. Its length must equal
        // pattern's.
        Arrays.fill(counters, 0, counters.length, 0);
        int patternStart = start;
        int pixelCount = 0;

        // Step left over at most three set pixels so the first bar is not cut off
        while (matrix.get(patternStart, row) && patternStart > 0) {
            if (pixelCount++ >= 3) {
                break;
            }
            patternStart--;
        }
        int matchRange = pattern.length;
        boolean isWhite = whiteFirst;
        int counterPosition = 0;
        // pixelCount now holds the x where the current window begins.
        pixelCount = patternStart;
        while (patternStart < width) {
            if (matrix.get(patternStart, row) != isWhite) {
                counters[counterPosition]++;
            } else {
                if (counterPosition == matchRange - 1) {
                    float match = scorePattern(counters, pattern, 0.8f);
                    if (match < 0.42f) {
                        return new int[]{pixelCount, patternStart};
                    }
                    // On a miss the window drops one set and one unset run, so it still starts
                    // dark. The new run goes into the second-to-last slot.
                    pixelCount += counters[0] + counters[1];
                    System.arraycopy(counters, 2, counters, 0, counterPosition - 1);
                    counters[counterPosition - 1] = 0;
                    counters[counterPosition] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
            ++patternStart;
        }
        // A window ending at the row edge gets one last test. Its end is the last column, not one
        // past it.
        if (counterPosition == matchRange - 1 &&
                scorePattern(counters, pattern, 0.8f) < 0.42f) {
            return new int[]{pixelCount, patternStart - 1};
        }
        return null;
    }

    /**
     * Returns the mean absolute deviation per pixel once pattern is scaled to the runs' total. The
     * result is infinity if the runs have fewer pixels than the pattern has modules, or if any run
     * strays beyond maxVariance units.
     */
    public static float scorePattern(int[] counters, int[] pattern, float maxVariance) {
        int numCounters = counters.length;
        int counterTotal = 0;
        int patternTotal = 0;
        for (int x = 0; x < numCounters; x++) {
            counterTotal += counters[x];
            patternTotal += pattern[x];
        }
        if (counterTotal < patternTotal) {
            return Float.POSITIVE_INFINITY;
        }
        // For START_PATTERN and runs totalling 34, the unit is 2 and each run may stray 1.6
        // pixels. Runs 17,2,2,2,2,2,2,5 deviate by 1 + 1 and score 2/34, about 0.06.
        float unitBarWidth = counterTotal / (float) patternTotal;
        maxVariance *= unitBarWidth;

        float totalVariance = 0.0f;
        for (int x = 0; x < numCounters; x++) {
            int counter = counters[x];
            float scaledPattern = pattern[x] * unitBarWidth;
            float variance = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;
            if (variance > maxVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        return totalVariance / counterTotal;
    }
}
