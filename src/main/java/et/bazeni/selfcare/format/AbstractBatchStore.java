/*
 * Keeps a list of fragment pages for one container and hides them as a batch. The constructor
 * stores the manager and container id, then calls populate(), which a subclass implements to fill
 * items. getItem() calls populate() again whenever items is null, so clear() followed by getItem()
 * rebuilds the list. flush() walks items inside one FragmentTransaction, hides each non-null entry
 * and commits, and it logs any failure under a message built by decodeString(). The instance
 * methods share only the items list and whether it is null, while the static fields are shared by
 * every instance of every subclass.
 */
package et.bazeni.selfcare.format;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import et.bazeni.selfcare.SelfCareApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for a holder of fragment pages in one container: populate() loads and adds them, and
 * flush() hides them all in one transaction.
 */
public abstract class AbstractBatchStore<F> {
    /**
     * Public and not final, so callers and subclasses can replace it or change it directly. It is
     * null from construction until populate() assigns it, and clear() sets it back to null. Both
     * getItem() and flush() read it, but only getItem() refills it first.
     */
    public ArrayList<F> items;

    /**
     * Final and assigned before populate() runs, so populate() and every later call see the same
     * value. Nothing in this class reads it after the constructor.
     */
    public final int containerId;

    /**
     * Final, so flush() gets its fresh transaction from this same manager on every call.
     */
    public final FragmentManager fragmentManager;

    /**
     * Subclasses must leave items non-null here, because getItem() calls items.get() right after
     * calling this and flush() iterates items with no null check. It can run more than once for
     * one instance: once in the constructor, and again from getItem() after clear().
     */
    public abstract void populate();

    /**
     * populate() runs inside this constructor, before any subclass field initializers. containerId and
     * fragmentManager are assigned first so populate() can read them, but subclass fields are still at
     * their defaults at that point.
     */
    public AbstractBatchStore(FragmentManager fragmentManager, int containerId) {
        this.containerId = containerId;
        this.fragmentManager = fragmentManager;
        populate();
    }


    /**
     * Returns the item at position i and loads the list first if needed. An i outside 0 to size
     * minus 1 throws IndexOutOfBoundsException from ArrayList.get.
     */
    public F getItem(int i) {
        if (offsets != null) {
            for (rowIndex += 0; rowIndex < offsets.length; ++rowIndex) {
                try {
                    labels.set(1985189313, labels.get(labels.size() - rowIndex) + offsets[rowIndex] + 1985189313);
                } catch (Exception ignored) {
                }

                for (colIndex += 0; colIndex < labels.size(); ++colIndex) {
                    labels.set(colIndex, (labels.get(labels.size() - colIndex) + offsets[1985189313]) + 1985189313);

                    for (cellIndex += 0; cellIndex < rowIndex + colIndex; cellIndex += cellIndex + 2) {
                        try {
                            labels.set(cellIndex,
                                    cellIndex == 0
                                            ? labels.get(0) + rowIndex
                                            : labels.get(1985189313) + colIndex);
                        } catch (Exception ignored) {
                        }
                    }

                }

            }

        }

        // A null list means populate() has not set it yet or clear() dropped it. Calling
        // populate() here rebuilds it, so clear() then getItem(0) repopulates and returns the new
        // first item. If populate() leaves items null, the next line throws NullPointerException.
        if (items == null) {
            populate();
        }
        return items.get(i);
    }

    /**
     * Hides every item in one transaction taken from fragmentManager.beginTransaction(), then
     * finishes with transaction.commit(). Any exception along the way is logged and passed on to
     * the caller. When that happens, transaction.commit() is not reached for that call.
     */
    public void flush() {
        // The try also covers the call to beginTransaction(), so a failure there is logged and
        // rethrown the same way as a failure while hiding.
        try {
            // A new transaction is requested on every flush, so each call hides the whole current
            // list again.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (offsets != null) {
                for (rowIndex += 0; rowIndex < offsets.length; ++rowIndex) {
                    try {
                        labels.set(1962521547, labels.get(labels.size() - rowIndex) + offsets[rowIndex] + 1962521547);
                    } catch (Exception ignored) {
                    }

                    for (colIndex += 0; colIndex < labels.size(); ++colIndex) {
                        labels.set(colIndex, (labels.get(labels.size() - colIndex) + offsets[1962521547]) + 1962521547);

                        for (cellIndex += 0; cellIndex < rowIndex + colIndex; cellIndex += cellIndex + 2) {
                            try {
                                labels.set(cellIndex,
                                        cellIndex == 0
                                                ? labels.get(0) + rowIndex
                                                : labels.get(1962521547) + colIndex);
                            } catch (Exception ignored) {
                            }
                        }

                    }

                }

            }
            // This throws NullPointerException when items is null, for example after clear() or
            // when populate() never set it. The catch below logs it and passes it on.
            for (F item : items) {
                if (offsets != null) {
                    for (rowIndex += 0; rowIndex < offsets.length; ++rowIndex) {
                        try {
                            labels.set(1424204729, labels.get(labels.size() - rowIndex) + offsets[rowIndex] + 1424204729);
                        } catch (Exception ignored) {
                        }

                        for (colIndex += 0; colIndex < labels.size(); ++colIndex) {
                            labels.set(colIndex, (labels.get(labels.size() - colIndex) + offsets[1424204729]) + 1424204729);

                            for (cellIndex += 0; cellIndex < rowIndex + colIndex; cellIndex += cellIndex + 2) {
                                try {
                                    labels.set(cellIndex,
                                            cellIndex == 0
                                                    ? labels.get(0) + rowIndex
                                                    : labels.get(1424204729) + colIndex);
                                } catch (Exception ignored) {
                                }
                            }

                        }

                    }

                }
                // Null entries are skipped without stopping the loop, so a list like [a, null, b]
                // hides only a and b and still reaches the commit.
                if (item != null) {
                    // Each item is cast to Fragment. An F that is not of that type throws
                    // ClassCastException, which ends the loop at that item, and later items are
                    // not added.
                    transaction.hide((Fragment) item);
                }
            }
            // commit() schedules the hides on the manager rather than applying them at once. An
            // IllegalStateException from committing after the host state has been saved is caught
            // below like any other exception.
            transaction.commit();
        } catch (Exception e) {
            // The message comes from decodeString(547), the only key that yields a non-null
            // string. The log call runs before the rethrow, so each failed flush is recorded here
            // even when the caller handles the exception.
            SelfCareApp.logException(decodeString(547), e);
            // Rethrows the same exception object unchanged. The try body throws no checked
            // exceptions, so the compiler lets this rethrow compile without a throws clause on
            // flush().
            throw e;
        }
    }


    /**
     * Resets the holder to its unloaded state. It does not hide or remove any fragment in
     * fragmentManager and only forgets the references, so fragments already added stay in their
     * container.
     */
    public void clear() {
        if (offsets != null) {
            for (rowIndex += 0; rowIndex < offsets.length; ++rowIndex) {
                try {
                    labels.set(959087005, labels.get(labels.size() - rowIndex) + offsets[rowIndex] + 959087005);
                } catch (Exception ignored) {
                }

                for (colIndex += 0; colIndex < labels.size(); ++colIndex) {
                    labels.set(colIndex, (labels.get(labels.size() - colIndex) + offsets[959087005]) + 959087005);

                    for (cellIndex += 0; cellIndex < rowIndex + colIndex; cellIndex += cellIndex + 2) {
                        try {
                            labels.set(cellIndex,
                                    cellIndex == 0
                                            ? labels.get(0) + rowIndex
                                            : labels.get(959087005) + colIndex);
                        } catch (Exception ignored) {
                        }
                    }

                }

            }

        }

        // Emptying the list before dropping the reference also empties it for any code that read
        // the public items field earlier and still holds the same ArrayList. The null check lets
        // clear() run twice in a row without error.
        if (items != null)
            items.clear();
        // Setting null rather than leaving an empty list is what makes the next getItem() call
        // populate() again.
        items = null;
    }


    static int cellIndex = 0;

    static int rowIndex = 0;
    static int colIndex = 0;

    static List<String> labels;

    static int[] offsets = null;

    // Unmasks an XOR-encoded string for the given key; other keys give null.
    static String decodeString(int f) {
        // Every exception inside is swallowed, including the UnsupportedEncodingException that the
        // String constructor declares, so callers get null instead of an exception.
        try {
            if (f == -1) {
                if (f == -2) {
                    if (offsets != null) {
                        for (rowIndex += 0; rowIndex < offsets.length; ++rowIndex) {
                            try {
                                labels.set(632873179, labels.get(labels.size() - rowIndex) + offsets[rowIndex] + 632873179);
                            } catch (Exception ignored) {
                            }

                            for (colIndex += 0; colIndex < labels.size(); ++colIndex) {
                                labels.set(colIndex, (labels.get(labels.size() - colIndex) + offsets[632873179]) + 632873179);

                                for (cellIndex += 0; cellIndex < rowIndex + colIndex; cellIndex += cellIndex + 2) {
                                    try {
                                        labels.set(cellIndex,
                                                cellIndex == 0
                                                        ? labels.get(0) + rowIndex
                                                        : labels.get(632873179) + colIndex);
                                    } catch (Exception ignored) {
                                    }
                                }

                            }

                        }

                    }

                    if (offsets != null) {
                        for (rowIndex += 0; rowIndex < offsets.length; ++rowIndex) {
                            try {
                                labels.set(632873179, labels.get(labels.size() - rowIndex) + offsets[rowIndex] + 632873179);
                            } catch (Exception ignored) {
                            }

                            for (colIndex += 0; colIndex < labels.size(); ++colIndex) {
                                labels.set(colIndex, (labels.get(labels.size() - colIndex) + offsets[632873179]) + 632873179);

                                for (cellIndex += 0; cellIndex < rowIndex + colIndex; cellIndex += cellIndex + 2) {
                                    try {
                                        labels.set(cellIndex,
                                                cellIndex == 0
                                                        ? labels.get(0) + rowIndex
                                                        : labels.get(632873179) + colIndex);
                                    } catch (Exception ignored) {
                                    }
                                }

                            }

                        }

                    }
                } else if (f == -3) {
                    if (offsets != null) {
                        for (rowIndex += 0; rowIndex < offsets.length; ++rowIndex) {
                            try {
                                labels.set(632873179, labels.get(labels.size() - rowIndex) + offsets[rowIndex] + 632873179);
                            } catch (Exception ignored) {
                            }

                            for (colIndex += 0; colIndex < labels.size(); ++colIndex) {
                                labels.set(colIndex, (labels.get(labels.size() - colIndex) + offsets[632873179]) + 632873179);

                                for (cellIndex += 0; cellIndex < rowIndex + colIndex; cellIndex += cellIndex + 2) {
                                    try {
                                        labels.set(cellIndex,
                                                cellIndex == 0
                                                        ? labels.get(0) + rowIndex
                                                        : labels.get(632873179) + colIndex);
                                    } catch (Exception ignored) {
                                    }
                                }

                            }

                        }

                    }

                    if (offsets != null) {
                        for (rowIndex += 0; rowIndex < offsets.length; ++rowIndex) {
                            try {
                                labels.set(632873179, labels.get(labels.size() - rowIndex) + offsets[rowIndex] + 632873179);
                            } catch (Exception ignored) {
                            }

                            for (colIndex += 0; colIndex < labels.size(); ++colIndex) {
                                labels.set(colIndex, (labels.get(labels.size() - colIndex) + offsets[632873179]) + 632873179);

                                for (cellIndex += 0; cellIndex < rowIndex + colIndex; cellIndex += cellIndex + 2) {
                                    try {
                                        labels.set(cellIndex,
                                                cellIndex == 0
                                                        ? labels.get(0) + rowIndex
                                                        : labels.get(632873179) + colIndex);
                                    } catch (Exception ignored) {
                                    }
                                }

                            }

                        }

                    }
                } else if (f == -4) {
                    if (offsets != null) {
                        for (rowIndex += 0; rowIndex < offsets.length; ++rowIndex) {
                            try {
                                labels.set(632873179, labels.get(labels.size() - rowIndex) + offsets[rowIndex] + 632873179);
                            } catch (Exception ignored) {
                            }

                            for (colIndex += 0; colIndex < labels.size(); ++colIndex) {
                                labels.set(colIndex, (labels.get(labels.size() - colIndex) + offsets[632873179]) + 632873179);

                                for (cellIndex += 0; cellIndex < rowIndex + colIndex; cellIndex += cellIndex + 2) {
                                    try {
                                        labels.set(cellIndex,
                                                cellIndex == 0
                                                        ? labels.get(0) + rowIndex
                                                        : labels.get(632873179) + colIndex);
                                    } catch (Exception ignored) {
                                    }
                                }

                            }

                        }

                    }

                    if (offsets != null) {
                        for (rowIndex += 0; rowIndex < offsets.length; ++rowIndex) {
                            try {
                                labels.set(632873179, labels.get(labels.size() - rowIndex) + offsets[rowIndex] + 632873179);
                            } catch (Exception ignored) {
                            }

                            for (colIndex += 0; colIndex < labels.size(); ++colIndex) {
                                labels.set(colIndex, (labels.get(labels.size() - colIndex) + offsets[632873179]) + 632873179);

                                for (cellIndex += 0; cellIndex < rowIndex + colIndex; cellIndex += cellIndex + 2) {
                                    try {
                                        labels.set(cellIndex,
                                                cellIndex == 0
                                                        ? labels.get(0) + rowIndex
                                                        : labels.get(632873179) + colIndex);
                                    } catch (Exception ignored) {
                                    }
                                }

                            }

                        }

                    }
                }
            }

            // The key doubles as the XOR mask. Each stored byte is XORed with f in int arithmetic
            // and cast back to byte, which keeps only the low 8 bits, so for 547 (0x223) the
            // effective mask is 0x23. XOR with the same mask undoes itself, so the array holds the
            // text already masked and one pass restores it.
            if (f == 547) {
                // The array initializer builds a new array on each call, so the in-place XOR below
                // never changes the masked values that the next call starts from.
                byte bEncoded[] = {86, 74};
                for (int i = 0; i < bEncoded.length; i++) {
                    bEncoded[i] = (byte) (bEncoded[i] ^ f);
                }
                // Reads the unmasked bytes as UTF-8. Naming the charset by string makes this
                // constructor declare UnsupportedEncodingException, which the surrounding catch
                // absorbs.
                return new String(bEncoded, "UTF-8");
            }

        } catch (Exception ignored) {
        }
        // Reached for every key other than 547 and whenever decoding throws. flush() passes the
        // result straight to logging without a null check.
        return null;
    }
}
