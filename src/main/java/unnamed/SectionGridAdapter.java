package unnamed;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a grid's adapter and puts a header cell before each section. A header starts a row of
 * the GridView and the rest of that row stays empty, as does the rest of a section's last row.
 * Item cells keep the wrapped adapter's ids; header and filler cells are not enabled and have no
 * row id.
 */
public class SectionGridAdapter extends BaseAdapter {

    public static class SectionItem {
        final int firstPosition;
        final String title;

        /** A section that starts at the wrapped adapter's position firstPosition. */
        public SectionItem(int firstPosition, String title) {
            this.firstPosition = firstPosition;
            this.title = title;
        }
    }

    private final LayoutInflater inflater;
    private final BaseAdapter baseAdapter;
    private final int headerLayout;
    private final int headerLayoutId;
    private final int headerTextId;
    private GridView gridView;
    private SectionItem[] sections = new SectionItem[0];
    /**
     * One entry per cell: the wrapped position of an item, the SectionItem of a header, or null
     * for an empty cell.
     */
    private final List<Object> cells = new ArrayList<>();
    private int cellsColumns;

    /**
     * Headers are inflated from headerLayout; headerLayoutId is the view hidden in empty cells and
     * headerTextId the view that shows the title.
     */
    public SectionGridAdapter(Context context, BaseAdapter baseAdapter, int headerLayout,
                              int headerLayoutId, int headerTextId) {
        this.inflater = LayoutInflater.from(context);
        this.baseAdapter = baseAdapter;
        this.headerLayout = headerLayout;
        this.headerLayoutId = headerLayoutId;
        this.headerTextId = headerTextId;
        baseAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                buildCells();
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                buildCells();
                notifyDataSetInvalidated();
            }
        });
    }

    public void setGridView(GridView gridView) {
        this.gridView = gridView;
    }

    public void setSections(SectionItem[] sections) {
        this.sections = sections;
        buildCells();
        notifyDataSetChanged();
    }

    /** The grid's column count; a GridView knows it only once it has been measured. */
    private int columns() {
        return gridView == null ? 1 : Math.max(1, gridView.getNumColumns());
    }

    private void buildCells() {
        cellsColumns = columns();
        cells.clear();
        int section = 0;
        for (int position = 0; position < baseAdapter.getCount(); position++) {
            while (section < sections.length && sections[section].firstPosition == position) {
                endRow();
                cells.add(sections[section++]);
                endRow();
            }
            cells.add(position);
        }
    }

    private void endRow() {
        while (cells.size() % cellsColumns != 0) {
            cells.add(null);
        }
    }

    @Override
    public int getCount() {
        // The grid asks for the count right after it has worked out its columns.
        if (columns() != cellsColumns) {
            buildCells();
        }
        return cells.size();
    }

    @Override
    public Object getItem(int position) {
        Object cell = cells.get(position);
        return cell instanceof Integer ? baseAdapter.getItem((Integer) cell) : cell;
    }

    @Override
    public long getItemId(int position) {
        Object cell = cells.get(position);
        return cell instanceof Integer ? baseAdapter.getItemId((Integer) cell) : AdapterView.INVALID_ROW_ID;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        Object cell = cells.get(position);
        return cell instanceof Integer && baseAdapter.isEnabled((Integer) cell);
    }

    @Override
    public int getViewTypeCount() {
        return baseAdapter.getViewTypeCount() + 1;
    }

    /** The first cell of position's row: an item in a row of items, else a header. */
    private Object rowStart(int position) {
        return cells.get(position - position % cellsColumns);
    }

    @Override
    public int getItemViewType(int position) {
        Object cell = rowStart(position);
        // Headers and the empty cells of their rows share the last view type.
        return cell instanceof Integer ? baseAdapter.getItemViewType((Integer) cell) : baseAdapter.getViewTypeCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object cell = cells.get(position);
        Object rowStart = rowStart(position);
        if (rowStart instanceof Integer) {
            // A GridView starts a row below the last cell of the row before, so an empty cell that
            // ends a row of items is a hidden copy of the row's first item, as tall as the row.
            View view = baseAdapter.getView((Integer) (cell == null ? rowStart : cell), convertView, parent);
            view.setVisibility(cell == null ? View.INVISIBLE : View.VISIBLE);
            return view;
        }
        if (convertView == null) {
            convertView = inflater.inflate(headerLayout, parent, false);
        }
        convertView.findViewById(headerLayoutId).setVisibility(cell == null ? View.INVISIBLE : View.VISIBLE);
        if (cell != null) {
            ((TextView) convertView.findViewById(headerTextId)).setText(((SectionItem) cell).title);
        }
        return convertView;
    }
}
