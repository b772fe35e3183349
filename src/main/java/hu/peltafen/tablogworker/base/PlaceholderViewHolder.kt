/*
 * RecyclerView holder that wraps an ItemNoBinding root view and adds no behaviour.
 */
package hu.peltafen.tablogworker.base

import androidx.recyclerview.widget.RecyclerView

import hu.peltafen.tablogworker.databinding.ItemNoBinding

class PlaceholderViewHolder(binding: ItemNoBinding) : RecyclerView.ViewHolder(binding.root) {

}
