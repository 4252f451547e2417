/*
 * Shows history entries in a RecyclerView, one row per item with its expression and result text,
 * and hands the tapped row's item to onClick.
 */
package com.midarix.rdcalculator

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.midarix.rdcalculator.databinding.ItemHistoryBinding

/**
 * The adapter reads list on every bind and count, so the caller keeps ownership and must notify
 * the adapter after changing it.
 */
class HistoryAdapter(
    private val list: List<HistoryItem>,
    private val onClick: (HistoryItem) -> Unit
) : RecyclerView.Adapter<HistoryAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.binding.historyExpression.text = item.expression
        holder.binding.historyResult.text = item.result
        /**
         * Rows are recycled, so the listener is set again on each bind to capture the item now
         * shown.
         */
        holder.itemView.setOnClickListener { onClick(item) }
    }

    override fun getItemCount() = list.size
}
